package game;

import javax.microedition.lcdui.Graphics;

public final class ResultCanvas extends CharacterData {

   @Override
   public void paint(Graphics g) {
      try {
         Scenery.paintLayer(g);
         g.setColor(0, 102, 102);
         g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
         if (GameScreen.compactLayout) {
            // In compact layout the bar area is moved up by 20 pixels in total.
            g.translate(0, -15);
            g.translate(0, -5);
         }

         g.setColor(12965614);
         g.fillRect(0, GameScreen.screenHeight - 96, GameScreen.screenWidth, 45);
         // This loop covers only the whole 33-pixel tiles that fit the width, offset by one tile.
         // The loop at line 35 runs once per pixel of width, so it draws far more tiles than are
         // visible.
         for (int i = 0; i < GameScreen.screenWidth / this.barSheet.getWidth(); i++) {
            g.drawRegion(this.barSheet, 0, 16, 33, 8, 0, (i + 1) * 33, GameScreen.screenHeight - 96, 0);
         }

         g.fillRect(0, GameScreen.screenHeight - 68, GameScreen.screenWidth, 68);
         g.fillRect(0, GameScreen.screenHeight - 96 - 12, 75, 45);
         g.fillRect(GameScreen.screenWidth - 75, GameScreen.screenHeight - 96 - 12, 75, 45);
         g.setColor(6985149);
         g.drawRect(-1, GameScreen.screenHeight - 96 - 12, 76, 45);
         g.drawRect(GameScreen.screenWidth - 76, GameScreen.screenHeight - 96 - 12, 76, 45);
         g.setColor(9289);
         g.drawLine(76, GameScreen.screenHeight - 96 - 12, 76, GameScreen.screenHeight - 96 + 33);
         g.drawLine(GameScreen.screenWidth - 77, GameScreen.screenHeight - 96 - 12, GameScreen.screenWidth - 77, GameScreen.screenHeight - 96 + 33);

         for (int i = 0; i < GameScreen.screenWidth; i++) {
            g.drawRegion(this.barSheet, 0, 16, 33, 8, 0, i * 33, GameScreen.screenHeight - 68, 0);
         }

         g.setColor(6985149);
         g.drawLine(0, GameScreen.screenHeight - 60, GameScreen.screenWidth, GameScreen.screenHeight - 60);
         for (int i = 0; i < 2; i++) {
            g.drawRegion(this.barSheet, 0, 16, 33, 8, 0, i * 33, GameScreen.screenHeight - 96 - 20, 0);
            // Transform 24 is a horizontal mirror, so the right-hand corner pieces mirror the
            // left-hand ones.
            g.drawRegion(this.barSheet, 0, 16, 33, 8, 0, GameScreen.screenWidth - i * 33, GameScreen.screenHeight - 96 - 20, 24);
         }

         g.drawRegion(this.barSheet, 0, 0, 33, 8, 0, 66, GameScreen.screenHeight - 96 - 20, 0);
         g.drawRegion(this.barSheet, 0, 8, 33, 8, 0, GameScreen.screenWidth - 66, GameScreen.screenHeight - 96 - 20, 24);
         // Cancelling the vertical translation and reapplying the compact offset means the reel
         // and slot area uses a fixed 15-pixel shift, separate from the 20-pixel shift used for
         // the bar area above.
         g.translate(0, -g.getTranslateY());
         if (GameScreen.compactLayout) {
            g.translate(0, -15);
         }

         int cell = 54;
         // The number of reel frames is how many 54-pixel cells fit vertically in the sheet.
         int frameCount = this.spriteSheet.getHeight() / cell;
         int reelGap = 8;
         int midX = GameScreen.backgroundImage.getWidth() / 2;
         // This centers three 54-pixel reels with two 8-pixel gaps (178 pixels in all) on the
         // background's midpoint.
         int reelLeft = midX - (3 * cell + 2 * reelGap) / 2;
         if (this.revealed) {
            for (int reel = 0; reel < 3; reel++) {
               // Reels sit side by side with an 8-pixel gap; reel 2 starts at reelLeft + 124 when
               // cell is 54.
               int reelX = reelLeft + reel * (cell + reelGap);
               long now = System.currentTimeMillis();
               long sinceRound = now - this.roundStartedAt;
               int spriteFrame;
               // Final faces show only once the result is in and 3 seconds have passed since the
               // round started; before that the reels keep flickering.
               if (this.resultShown && sinceRound >= 3000L) {
                  spriteFrame = this.resultFrames[reel];
               } else if (!this.spinning && !this.shuffling) {
                  spriteFrame = 0;
               } else {
                  long sinceFrame = now - this.lastFrameAt;
                  // The frame timestamp advances at most every 200 ms, but a random frame is still
                  // picked on every repaint.
                  if (sinceFrame >= 200L) {
                     this.lastFrameAt = now;
                  }
                  spriteFrame = RandomUtil.nextInt(6, 8);
               }

               try {
                  // A frame past the sheet height falls back to frame 0, so a short sprite sheet
                  // cannot draw out of range.
                  if (spriteFrame >= frameCount) {
                     spriteFrame = 0;
                  }

                  g.drawRegion(this.spriteSheet, 0, spriteFrame * cell, cell, cell, 0, reelX, 10, 0);
               } catch (Exception e) {
               }
            }
         }

         int slotSize = 40;
         int slotGap = 5;
         // This centers three 40-pixel slots with two 5-pixel gaps (130 pixels) on the same
         // midpoint as the reels.
         int slotLeft = midX - (3 * slotSize + 2 * slotGap) / 2;
         // The top row starts 20 pixels below the reel band; with cell 54 this is y = 94, and the
         // bottom row is at 144.
         int topRowY = 20 + cell + 20;
         int bottomRowY = topRowY + slotSize + 10;

         for (int col = 0; col < 3; col++) {
            int slotX = slotLeft + col * (slotSize + slotGap);

            try {
               // The ring and arrow are drawn before the slot art, so the art covers the inner
               // part of the ring.
               if (this.activeSlot() && this.dealt == col) {
                  // green ring around the selected slot
                  g.setColor(65280);
                  int ringX = slotX + slotSize / 2;
                  int ringY = topRowY + slotSize / 2;
                  int outerRadius = slotSize / 2 + 3;

                  // Three concentric rings of radius 23, 22 and 21 are drawn as dots every 10
                  // degrees, giving a ring a few pixels thick.
                  for (int radius = outerRadius; radius >= outerRadius - 2; radius--) {
                     for (int angle = 0; angle < 360; angle += 10) {
                        int px = ringX + (int) (radius * Math.cos(angle * 3.141592653589793 / 180.0));
                        int py = ringY + (int) (radius * Math.sin(angle * 3.141592653589793 / 180.0));
                        // Dots are drawn only when they fall inside the screen in the current
                        // translated coordinates.
                        if (px >= 0 && px < GameScreen.screenWidth && py >= 0 && py < GameScreen.screenHeight) {
                           g.drawLine(px, py, px, py);
                        }
                     }
                  }

                  // yellow arrow below the selected slot
                  g.setColor(16776960);
                  int stemX = ringX - 1;
                  int stemY = topRowY + slotSize + 4;
                  g.fillRect(stemX, stemY, 3, 6);

                  // The triangle's tip sits 4 pixels above the stem and widens by one pixel per
                  // side on each row, ending 9 pixels wide where it meets the stem.
                  int lineY = stemY - 4;

                  for (int step = 0; step < 4; step++) {
                     int halfWidth = step + 1;
                     int fromX = ringX - halfWidth;
                     int toX = ringX + halfWidth;

                     for (int x = fromX; x <= toX; x++) {
                        g.drawLine(x, lineY, x, lineY);
                     }

                     lineY++;
                  }
               }

               g.drawRegion(this.slotSheet, 0, col * slotSize, slotSize, slotSize, 0, slotX, topRowY, 0);
               long sinceRound = System.currentTimeMillis() - this.roundStartedAt;
               // A winning slot is highlighted green with its bet on top only after the same
               // 3-second delay the reels use, so highlight and reel faces appear together.
               if (this.resultShown && this.slotBets[col] > 0 && sinceRound >= 3000L) {
                  g.setColor(65280);
                  g.fillRect(slotX, topRowY, slotSize, slotSize);
                  // The slot art is redrawn over the green fill so the icon stays visible.
                  g.drawRegion(this.slotSheet, 0, col * slotSize, slotSize, slotSize, 0, slotX, topRowY, 0);
                  Fonts.titleFont.drawText(g, String.valueOf(this.slotBets[col]), slotX + slotSize / 2, topRowY + slotSize / 2, 2);
               }

               this.drawSlot(g, slotX, topRowY, slotSize, col);
            } catch (Exception e) {
            }
         }

         for (int col = 0; col < 3; col++) {
            int slotX = slotLeft + col * (slotSize + slotGap);
            // Bottom-row slots use indices 3 to 5 for bets, selection and sprite rows.
            int slotIndex = col + 3;

            try {
               if (this.activeSlot() && this.dealt == slotIndex) {
                  // green ring around the selected slot
                  g.setColor(65280);
                  int ringX = slotX + slotSize / 2;
                  int ringY = bottomRowY + slotSize / 2;
                  int outerRadius = slotSize / 2 + 3;

                  for (int radius = outerRadius; radius >= outerRadius - 2; radius--) {
                     for (int angle = 0; angle < 360; angle += 10) {
                        int px = ringX + (int) (radius * Math.cos(angle * 3.141592653589793 / 180.0));
                        int py = ringY + (int) (radius * Math.sin(angle * 3.141592653589793 / 180.0));
                        if (px >= 0 && px < GameScreen.screenWidth && py >= 0 && py < GameScreen.screenHeight) {
                           g.drawLine(px, py, px, py);
                        }
                     }
                  }

                  // yellow arrow below the selected slot
                  g.setColor(16776960);
                  int stemX = ringX - 1;
                  int stemY = bottomRowY + slotSize + 4;
                  g.fillRect(stemX, stemY, 3, 6);

                  int lineY = stemY - 4;

                  for (int step = 0; step < 4; step++) {
                     int halfWidth = step + 1;
                     int fromX = ringX - halfWidth;
                     int toX = ringX + halfWidth;

                     for (int x = fromX; x <= toX; x++) {
                        g.drawLine(x, lineY, x, lineY);
                     }

                     lineY++;
                  }
               }

               g.drawRegion(this.slotSheet, 0, slotIndex * slotSize, slotSize, slotSize, 0, slotX, bottomRowY, 0);
               long sinceRound = System.currentTimeMillis() - this.roundStartedAt;
               if (this.resultShown && this.slotBets[slotIndex] > 0 && sinceRound >= 3000L) {
                  g.setColor(65280);
                  g.fillRect(slotX, bottomRowY, slotSize, slotSize);
                  g.drawRegion(this.slotSheet, 0, slotIndex * slotSize, slotSize, slotSize, 0, slotX, bottomRowY, 0);
                  Fonts.titleFont.drawText(g, String.valueOf(this.slotBets[slotIndex]), slotX + slotSize / 2, bottomRowY + slotSize / 2, 2);
               }

               this.drawSlot(g, slotX, bottomRowY, slotSize, slotIndex);
            } catch (Exception e) {
            }
         }

         g.setColor(0, 102, 102);
         g.fillRect(0, GameScreen.screenHeight - 65, GameScreen.screenWidth, 70);
         GameState player = TerrainMidlet.localPlayer;
         this.drawHeader(g);
         if (this.resultShown) {
            Fonts.titleFont.drawText(g, "K\u1ebeT QU\u1ea2!", GameScreen.centerX, 10 + cell, 2);

            for (int i = 0; i < this.players.size(); i++) {
               // Only the local player's non-zero winnings are shown; a zero result draws no line.
               if (((GameState) this.players.elementAt(i)).playerId == TerrainMidlet.localPlayer.playerId && this.winnings[i] != 0L) {
                  String resultLine = this.winnings[i] > 0L ? "Th\u1eafng: +" + this.winnings[i] + " xu" : "Thua: " + this.winnings[i] + " xu";
                  Fonts.textFont.drawText(g, resultLine, GameScreen.centerX, 20 + cell * 3, 2);
               }
            }

            if (this.revealed && this.roundStartedAt > 0L) {
               long elapsed = System.currentTimeMillis() - this.roundStartedAt;
               // The reset countdown runs to 6 seconds after the round started and appears only in
               // the last 3 seconds. Adding 1 rounds up, so 2,500 ms left shows "3s".
               long remaining = 6000L - elapsed;
               if (remaining > 0L) {
                  int seconds = (int) (remaining / 1000L) + 1;
                  if (seconds <= 3) {
                     Fonts.textFont.drawText(g, "Reset sau: " + seconds + "s", GameScreen.centerX, 35 + cell * 3, 2);
                  }
               }
            }
         } else {
            // secondsLeft is divided by 60 for display, so it holds 60 counts per second shown.
            int seconds = this.secondsLeft / 60;
            Fonts.textFont.drawText(g, "Th\u1eddi gian: " + seconds + "s", GameScreen.centerX, 5 + cell, 2);
            if (this.bettingOpen) {
               Fonts.textFont.drawText(g, "Giai \u0111o\u1ea1n c\u01b0\u1ee3c - " + this.phaseName + "s", GameScreen.centerX, 5 + cell + 15, 2);
            } else if (this.finishing) {
               // A zero phase is set from the current time left the first time this branch draws,
               // so it latches once per phase.
               if (this.phase == 0) {
                  this.phase = this.secondsLeft;
               }

               String phaseLine = "Giai \u0111o\u1ea1n t\u1ea3 - " + this.phase + "s";
               // The dealer's name is shown only when dealIndex is a valid index into players.
               if (this.dealIndex >= 0 && this.dealIndex < this.players.size()) {
                  GameState dealer = (GameState) this.players.elementAt(this.dealIndex);
                  phaseLine = "T\u1ea3 c\u01b0\u1ee3c - " + dealer.name + " - " + this.phase + "s";
               }

               Fonts.textFont.drawText(g, phaseLine, GameScreen.centerX, 5 + cell + 15, 2);
            } else if (this.allReady && !this.waiting) {
               Fonts.textFont.drawText(g, "T\u1ea5t c\u1ea3 \u0111\u00e3 s\u1eb5n s\u00e0ng - B\u1eaft \u0111\u1ea7u game!", GameScreen.centerX, 10 + cell + 15, 2);
            } else if (this.waiting) {
               // nothing is drawn in this state
            }
         }

         this.drawFooter(g, bottomRowY + slotSize + 20);
         Fonts.textFont.drawText(g, HintBar.text, GameScreen.centerX, 230, 2);
         if (this.footerCount != 0) {
            Fonts.textFont.drawText(g, this.footerCount + FooterOwner.ownerName(), GameScreen.screenWidth / 2, 250, 3);
         }

         // The translation is reset and the clip restored so the backdrop and bottom labels use
         // plain screen coordinates.
         g.translate(-g.getTranslateX(), -g.getTranslateY());
         g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
         this.drawBackdrop(g);
         int nameTextYOffset;
         // Compact layout lifts the bottom labels 12 pixels instead of 3.
         if (GameScreen.compactLayout) {
            nameTextYOffset = 12;
         } else {
            nameTextYOffset = 3;
         }

         // The three bottom labels are hidden while any dialog is pending or shown.
         if (GameScreen.pendingDialog == null && !GameScreen.dialogShown.visible) {
            if (this.firstDialog != null) {
               Fonts.smallFont.drawText(g, this.firstDialog.title, 5, GameScreen.screenHeight - Fonts.smallFont.getHeight() - nameTextYOffset, 0);
            }

            if (this.secondDialog != null) {
               Fonts.smallFont.drawText(g, this.secondDialog.title, GameScreen.centerX, GameScreen.screenHeight - Fonts.smallFont.getHeight() - nameTextYOffset, 2);
            }

            if (this.thirdDialog != null) {
               Fonts.smallFont.drawText(g, this.thirdDialog.title, GameScreen.screenWidth - 5, GameScreen.screenHeight - Fonts.smallFont.getHeight() - nameTextYOffset, 1);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
