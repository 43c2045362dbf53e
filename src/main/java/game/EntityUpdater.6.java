package game;

import javax.microedition.lcdui.Graphics;

public final class EntityUpdater extends GameBase {

    /**
     * Draws a five-row score table below the screen area, one row per entry of levelIds, scores,
     * bestScores, stars and medals; all five arrays must hold at least five entries.
     */
    private void drawLevelPanel(Graphics g) {
        Fonts.textFont.drawText(g, "Level: " + TerrainMidlet.gameState.level, screenWidth / 2 + 24, screenHeight + 60 - 38, 3);
        Fonts.textFont.drawText(g, TerrainMidlet.gameState.completion + "%", screenWidth / 2 + 75, screenHeight + 60 - 38, 3);

        for (int i = 0; i < 5; i++) {
            // Row i takes the 16x16 sprite at y = i * 16 of the sheet, so row 3 uses y = 48; rows
            // sit 18 pixels apart.
            g.drawRegion(Assets.sprites, 0, i << 4, 16, 16, 0, screenWidth / 2 - 1, screenHeight + 46 + i * 18, 3);

            // The three cells are painted before the text so each value is drawn over a filled
            // box.
            g.setColor(2378093);

            g.fillRect(Screen.screenWidth / 2 + 9, screenHeight + 38 + i * 18, 35, 16);

            g.fillRect(Screen.screenWidth / 2 + 46, screenHeight + 38 + i * 18, 18, 16);

            g.fillRect(Screen.screenWidth / 2 + 66, screenHeight + 38 + i * 18, 19, 16);

            GameState gameState = TerrainMidlet.gameState;

            // Math.abs drops any sign, so -120 is shown as 120.
            String scoreText = String.valueOf(Math.abs(gameState.scores[i]));
            String bestScoreText = String.valueOf(Math.abs(gameState.bestScores[i]));

            Fonts.neutralFont.drawText(g, String.valueOf(levelIds[i]), screenWidth / 2 + 26,
                    screenHeight + 39 + i * 18, 3);

            // The font used for each value depends on its status (0, 1 or 2)
            if (gameState.stars[i] == 0L) {
                // A status other than 0, 1 or 2 draws no score at all.
                Fonts.neutralFont.drawText(g, scoreText, screenWidth / 2 + 56, screenHeight + 39 + i * 18, 3);
            }

            if (gameState.stars[i] == 2L) {
                Fonts.secondaryFont.drawText(g, scoreText, screenWidth / 2 + 56, screenHeight + 39 + i * 18, 3);
            }

            if (gameState.stars[i] == 1L) {
                Fonts.accentFont.drawText(g, scoreText, screenWidth / 2 + 56, screenHeight + 39 + i * 18, 3);
            }

            if (gameState.medals[i] == 0L) {
                Fonts.neutralFont.drawText(g, bestScoreText, screenWidth / 2 + 75, screenHeight + 39 + i * 18, 3);
            }

            if (gameState.medals[i] == 2L) {
                Fonts.secondaryFont.drawText(g, bestScoreText, screenWidth / 2 + 75, screenHeight + 39 + i * 18, 3);
            }

            if (gameState.medals[i] == 1L) {
                Fonts.accentFont.drawText(g, bestScoreText, screenWidth / 2 + 75, screenHeight + 39 + i * 18, 3);
            }
        }
    }
}
