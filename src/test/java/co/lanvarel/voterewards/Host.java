package co.lanvarel.voterewards;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/** The stand-in server in-process, with the plug-in from target/classes, driven by typed lines. */
class Host {
    private final File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;

    Host(File folder) throws Exception {
        this.folder = folder;
        start();
    }

    private void start() throws Exception {
        server = new StandInServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.load(new File("target/classes"));
    }

    void restart() throws Exception {
        server.stop();
        start();
    }

    /** Types the lines and returns what they printed. */
    String type(String... lines) {
        output.reset();
        for (String line : lines) {
            server.line(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    Path file(String name) {
        return folder.toPath().resolve("plugins/VoteRewards/" + name);
    }

    /** Edits config.yml on disk, as an admin does before /vote reload. */
    void editConfig(String text, String replacement) throws IOException {
        Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace(text, replacement));
    }
}
