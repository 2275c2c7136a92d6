/*
 * Prints one chapter's rows from four GameStrings tables, picked by the same index, to standard
 * output as UTF-8, in the fixed order story dialogue, objectives, briefings, briefing dialogue.
 */
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Prints what the game shows around one mission, read from GameStrings alone:
 * the chapter title and story, the objectives, the briefings and the dialogue after it.
 * Run after the build: java -cp target/classes example/Mission.java N   (N is 0 to 3)
 */
public class Mission {

    public static void main(String[] args) {
        // A missing argument, a non-number or an index past the tables' length ends the run with
        // an exception.
        int mission = Integer.parseInt(args[0]);
        // Auto-flush is on, and UTF-8 is set so the text prints the same whatever the platform's
        // default charset is.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        for (String[] part : new String[][]{
                GameStrings.storyDialogue[mission],
                GameStrings.missionObjectives[mission],
                GameStrings.missionBriefings[mission],
                GameStrings.briefingDialogue[mission]}) {
            for (String line : part) {
                out.println(line);
            }
        }
    }
}
