/*
 * Checks the shape of the GameStrings tables. Tables indexed by chapter must match in length,
 * chapters and dialogue must end with an empty-string line, menu items must not be empty, tutorial
 * labels must match their tips, and map previews must load as classpath images. Every test reads
 * the shared static fields directly. The last test also writes to them and restores them in a
 * finally block, so test order does not matter.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

public class GameStringsTest {

    /**
     * This throws ArrayIndexOutOfBoundsException on an empty array, which the runner reports as an
     * error rather than a failed assertion.
     */
    private static String last(String[] lines) {
        return lines[lines.length - 1];
    }

    @Test
    public void storyHasOneSummaryPerChapterAndEachChapterIsClosed() {
        assertEquals(GameStrings.storyDialogue.length, GameStrings.storyIntro.length);
        for (String[] chapter : GameStrings.storyDialogue) {
            // A chapter needs at least two lines: a non-empty first one and the empty closing one.
            assertFalse(chapter[0].isEmpty());
            assertEquals("", last(chapter));
        }
        assertEquals("", last(GameStrings.endingText));
    }

    @Test
    public void everyMissionTableHasOneEntryPerChapter() {
        int chapters = GameStrings.storyDialogue.length;
        assertEquals(chapters, GameStrings.missionBriefings.length);
        assertEquals(chapters, GameStrings.missionObjectives.length);
        assertEquals(chapters, GameStrings.briefingDialogue.length);
        assertEquals(chapters, GameStrings.missionResults.length);
        // Chapter 0 has no briefing dialogue at all, so the check for the closing empty line
        // starts at 1, since last would throw on it.
        assertEquals(0, GameStrings.briefingDialogue[0].length);
        for (int i = 1; i < chapters; i++) {
            assertEquals("", last(GameStrings.briefingDialogue[i]));
        }
    }

    @Test
    public void eachArrowLabelNamesWhatItsTipPointsAt() {
        // Only the first row of each table is compared.
        String[] tips = GameStrings.tutorialTips[0];
        String[] labels = GameStrings.hintArrowTips[0];
        assertEquals(tips.length, labels.length);
        for (int i = 0; i < labels.length; i++) {
            assertTrue(labels[i].startsWith("教官："));
            // The label text after the fixed prefix must occur inside the tip at the same index.
            // The failure message carries that index.
            String arrow = labels[i].substring("教官：".length());
            assertTrue(i + ": " + arrow, tips[i].contains(arrow));
        }
    }

    @Test
    public void menusHaveNoEmptyItemAndEachModeItsDescription() {
        // Modes are only counted here. Their names are not checked for being empty.
        assertEquals(GameStrings.gameModes.length, GameStrings.modeDescriptions.length);
        for (String[] menu : new String[][]{
                GameStrings.mainMenuItems, GameStrings.pauseMenuItems, GameStrings.retryOptions}) {
            for (String item : menu) {
                assertFalse(item.isEmpty());
            }
        }
    }

    @Test
    public void eachRifleHasItsDescription() {
        assertEquals(GameStrings.sniperRifleNames.length, GameStrings.weaponDescriptions.length);
    }

    @Test
    public void eachMapHasAPreviewThatLoadsAsAnImage() throws IOException {
        assertEquals(GameStrings.mapFiles.length, GameStrings.mapPreviewImages.length);
        assertEquals(GameStrings.secondaryMapFiles.length, GameStrings.secondaryMapPreviewImages.length);
        for (String[] previews : new String[][]{
                GameStrings.mapPreviewImages, GameStrings.secondaryMapPreviewImages}) {
            for (String path : previews) {
                // A path without a leading slash is resolved relative to GameStrings' package. A
                // missing resource gives null, and try-with-resources skips close on null.
                try (InputStream in = GameStrings.class.getResourceAsStream(path)) {
                    assertNotNull(path, in);
                    // ImageIO.read returns null when no installed reader recognises the format.
                    assertNotNull(path, ImageIO.read(in));
                }
            }
        }
    }

    @Test
    public void runTimeValuesCanBeReassignedAndStaySeparate() {
        // The snapshot's positions 0 to 5 hold fields 8 to 13, in order, for the restore below.
        int[] saved = {GameStrings.sampleValue8, GameStrings.sampleValue9, GameStrings.sampleValue10,
                GameStrings.sampleValue11, GameStrings.sampleValue12, GameStrings.sampleValue13};
        try {
            // This is a precondition: fields 9 and 12 start with the same value.
            assertEquals(GameStrings.sampleValue9, GameStrings.sampleValue12);
            GameStrings.sampleValue8 = 1;
            GameStrings.sampleValue9 = 2;
            GameStrings.sampleValue10 = 3;
            GameStrings.sampleValue11 = 4;
            GameStrings.sampleValue13 = 6;
            // Field 12 still holds its saved value after 9 and the others change, so it is a
            // separate field and not tied to 9.
            assertEquals(saved[4], GameStrings.sampleValue12);
            GameStrings.sampleValue12 = 5;
            assertEquals(1, GameStrings.sampleValue8);
            assertEquals(2, GameStrings.sampleValue9);
            assertEquals(3, GameStrings.sampleValue10);
            assertEquals(4, GameStrings.sampleValue11);
            assertEquals(5, GameStrings.sampleValue12);
            assertEquals(6, GameStrings.sampleValue13);
        } finally {
            // Restoring the fields keeps the changed statics from leaking into other tests that
            // run in the same JVM.
            GameStrings.sampleValue8 = saved[0];
            GameStrings.sampleValue9 = saved[1];
            GameStrings.sampleValue10 = saved[2];
            GameStrings.sampleValue11 = saved[3];
            GameStrings.sampleValue12 = saved[4];
            GameStrings.sampleValue13 = saved[5];
        }
    }
}
