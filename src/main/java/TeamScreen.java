/*
 * Runs the team management screen: update() runs once per tick, reads GameCanvas.keys and changes
 * state, and render() draws from that same state. The static screenMode picks the view: 0 is the
 * roster of the player's team (league index 8) with an optional player detail panel, 1 is a top-up
 * dialog, and 2 is a slide-up menu whose five entries open text input for the team names, switch
 * GameCanvas.state, or open the top-up view. The balance lives in the static budget, which renames
 * and renewals spend and RmsStorage persists. Counters such as resultTimer, renewResult and
 * nameErrorTimer advance each tick and clear feedback after a fixed number of ticks.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

public final class TeamScreen {
   String pendingText = "";
   /**
    * Working copy of the full team name; update() compares it with league.teamNames[8] each tick
    * and either commits or reverts any difference.
    */
   String teamName = "";
   String teamShortName = "";
   /**
    * Static view selector: 0 roster, 1 top-up, 2 menu.
    */
   static int screenMode = 0;
   /**
    * Height of the menu panel in pixels; 0 when closed, it reaches 110 after 11 sliding ticks of
    * +10.
    */
   private int slideOffset = 0;
   /**
    * Selected menu entry, clamped to 0..4.
    */
   private int menuIndex;
   /**
    * Selected roster slot, clamped to 0..7 in both the list and detail views.
    */
   private int playerIndex = 0;
   /**
    * Selected top-up option, clamped to 0..2.
    */
   private int optionIndex = 0;
   /**
    * Top-up outcome shown in mode 1: 0 shows the prompt, 1 the success text, 2 the error text; any
    * positive value starts resultTimer.
    */
   int resultState = 0;
   /**
    * Counts ticks while resultState is positive; once it passes 20 the screen returns to mode 0.
    */
   private int resultTimer = 0;
   /**
    * Static balance, saved and restored by RmsStorage as slot 34.
    */
   static int budget = 0;
   /**
    * 0 while asking; counts up from 1 after a successful renewal or down from -1 after a refused
    * one, and resets once its magnitude passes 10.
    */
   private int renewResult = 0;
   /**
    * Set to 1 on a rejected name; while positive the error box is drawn.
    */
   private int nameErrorTimer = 0;
   /**
    * True while the menu panel is still growing; menu keys are ignored until it clears.
    */
   private boolean menuSliding = false;
   /**
    * When true, the screen shows the selected player's details instead of the roster list.
    */
   private boolean playerDetail = false;
   /**
    * Set by the first confirm press in the detail view; it shows the renewal price box.
    */
   private boolean renewConfirm = false;
   /**
    * Amount credited by each top-up option; indexed by optionIndex 0-2, so it must stay the same
    * length as topUpPrices.
    */
   int[] topUpAmounts = new int[]{5000, 12000, 20000};
   /**
    * Price shown for the matching topUpAmounts entry; indexed by the same optionIndex.
    */
   private int[] topUpPrices = new int[]{5000, 10000, 15000};
   /**
    * Order matters: update() dispatches on menuIndex 0-4, and indices 0 and 1 are the paid rename
    * entries.
    */
   private String[] menuItems = new String[]{"Sửa tên đội", "Sửa tên viết tắt", "Thuê cầu thủ", "Mua vật phẩm", "Nạp beli"};

   /**
    * Draws the whole screen each frame in layers: background, team header, roster and item grid,
    * the panel for the current mode, then softkey buttons.
    */
   public final void render(Graphics graphics) {
      graphics.setColor(87553);
      graphics.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      graphics.drawImage(Images.background, 0, 0, 0);
      // On screens wider than 280 pixels, overlays a line pattern centred on x = 245, stepping 5
      // pixels per iteration over 16 iterations.
      if(GameCanvas.screenWidth > 280) {
         graphics.setColor(87553);

         for(int i = 0; i < 16; ++i) {
            if(i % 2 == 0) {
               graphics.drawLine(245 + i * 5, 0, 245 + i * 5, GameCanvas.screenHeight / 4 + i * 5);
            } else {
               graphics.drawLine(245 + i * 5, GameCanvas.screenHeight / 4 * 3 - i * 5, 245 + i * 5, GameCanvas.screenHeight);
            }

            graphics.drawLine(245 - i * 5, GameCanvas.screenHeight / 4 * 3 - i * 5, 245 + i * 5, GameCanvas.screenHeight / 4 * 3 - i * 5);
            graphics.drawLine(245 - i * 5, GameCanvas.screenHeight / 4 + i * 5, 245 + i * 5, GameCanvas.screenHeight / 4 + i * 5);
         }
      }

      graphics.drawRegion(Images.logos, 0, 560, 70, 70, Sprite.TRANS_NONE, 0, 0, 0);
      Hud.drawBorder(graphics, 0, 0);
      // Index 8 is the player's own team in every per-team league array used on this screen.
      TextRenderer.normal.drawString(graphics, GameCanvas.league.teamNames[8], 71, 10, 0);
      TextRenderer.small.drawString(graphics, GameCanvas.league.shortNames[8], 71, 22, 0);
      TextRenderer.highlight.drawString(graphics, "Ngân sách: " + budget + " %", 71, 40, 0);
      // The roster list is hidden in the detail view and behind the top-up dialog.
      if(!playerDetail && screenMode != 1) {
         for(int player = 0; player < 8; ++player) {
            // On narrow screens in menu mode, the list moves to x = 105, past the open panel that
            // spans x 0-100 (slideOffset 110 minus 10), and warning icons are not drawn.
            if(GameCanvas.screenWidth < 230 && screenMode == 2) {
               TextRenderer.normal.drawString(graphics, GameCanvas.league.positionNames[GameCanvas.league.positions[player]] + " " + GameCanvas.league.playerNames[8][player], 105, 70 + player * 15, 0);
            } else {
               TextRenderer.normal.drawString(graphics, GameCanvas.league.positionNames[GameCanvas.league.positions[player]] + " " + GameCanvas.league.playerNames[8][player], 20, 70 + player * 15, 0);
               // warn when a hired player's contract is about to run out
               if(Players.matchesLeft[player] != -1 && Players.matchesLeft[player] <= 3) {
                  graphics.drawImage(Images.warningIcon, 10, 72 + player * 15, 0);
               }
            }
         }

         // Only the first five rows of Lineup.itemCounts are drawn, three columns each, and empty
         // slots are skipped; the icon source y is row * 66 + column * 22, so row 1, column 2
         // reads from y = 110.
         if(screenMode != 2) {
            for(int row = 0; row < 5; ++row) {
               for(int column = 0; column < 3; ++column) {
                  if(Lineup.itemCounts[row][column] != 0) {
                     graphics.drawRegion(Images.itemIcons, 0, row * 66 + column * 22, 23, 22, Sprite.TRANS_NONE, GameCanvas.screenWidth / 2 + 15 + column * 23, 70 + row * 22, 0);
                     TextRenderer.digits.drawString(graphics, Integer.toString(Lineup.itemCounts[row][column]), GameCanvas.screenWidth / 2 + 15 + column * 23, 70 + row * 22, 0);
                  }
               }
            }
         }
      }

      if(screenMode == 0) {
         if(!playerDetail) {
            // Redraws the selected row in the highlight font over the normal one.
            TextRenderer.highlight.drawString(graphics, GameCanvas.league.positionNames[GameCanvas.league.positions[this.playerIndex]] + " " + GameCanvas.league.playerNames[8][this.playerIndex], 20, 70 + this.playerIndex * 15, 0);
            // The duplicate-name box stays up while nameErrorTimer runs from 1 to 20.
            if(nameErrorTimer > 0) {
               graphics.setColor(87553);
               graphics.fillRoundRect(GameCanvas.screenWidth / 2 - 70, GameCanvas.screenHeight / 2 - 15, 140, 15, 10, 10);
               TextRenderer.normal.drawString(graphics, "Tên bạn nhập đã trùng", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Tên bạn nhập đã trùng") / 2, GameCanvas.screenHeight / 2 - 15, 0);
            }
         } else {
            // An arrow appears only when a neighbour exists: slot 0 has no left arrow and slot 7
            // has no right arrow, matching the clamp in update().
            if(this.playerIndex != 0) {
               graphics.drawRegion(Images.arrows, 0, 0, 8, 8, Sprite.TRANS_ROT90, GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth(GameCanvas.league.playerNames[8][this.playerIndex]) / 2 - 12, 84, 0);
            }

            if(this.playerIndex != 7) {
               graphics.drawRegion(Images.arrows, 0, 0, 8, 8, Sprite.TRANS_MIRROR_ROT270, GameCanvas.screenWidth / 2 + TextRenderer.normal.stringWidth(GameCanvas.league.playerNames[8][this.playerIndex]) / 2 + 4, 84, 0);
            }

            TextRenderer.normal.drawString(graphics, GameCanvas.league.playerNames[8][this.playerIndex], GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth(GameCanvas.league.playerNames[8][this.playerIndex]) / 2, 80, 0);
            TextRenderer.normal.drawString(graphics, "Vị trí: " + GameCanvas.league.positionNames[GameCanvas.league.positions[this.playerIndex]], GameCanvas.screenWidth / 2 - 25, 95, 0);
            // The stored height is printed after a literal 1, so a stored 78 displays as 178.
            TextRenderer.normal.drawString(graphics, "Chiều cao: 1" + GameCanvas.league.heights[8][this.playerIndex] + "cm ", GameCanvas.screenWidth / 2 - 50, 140, 0);
            graphics.drawRegion(Images.faces, 0, GameCanvas.league.faceIndices[8][this.playerIndex] * 23, 22, 23, Sprite.TRANS_NONE, GameCanvas.screenWidth / 2 - 50, 100, 0);
            graphics.drawRegion(Images.faceFrame, 0, 0, 23, 23, Sprite.TRANS_NONE, GameCanvas.screenWidth / 2 - 50, 100, 0);
            TextRenderer.normal.drawString(graphics, "Cân nặng: " + GameCanvas.league.weights[8][this.playerIndex] + "kg ", GameCanvas.screenWidth / 2 - 50, 125, 0);
            TextRenderer.normal.drawString(graphics, "Tuổi: " + GameCanvas.league.ages[8][this.playerIndex] + "t ", GameCanvas.screenWidth / 2 - 25, 110, 0);
            // The total is defense + attack + speed for the selected player.
            TextRenderer.normal.drawString(graphics, "Tổng chỉ số: " + (GameCanvas.league.defense[8][this.playerIndex] + GameCanvas.league.attack[8][this.playerIndex] + GameCanvas.league.speed[8][this.playerIndex]), GameCanvas.screenWidth / 2 - 50, 155, 0);
            // Slots whose matchesLeft is -1 show no match count and cannot be renewed.
            if(Players.matchesLeft[this.playerIndex] != -1) {
               // Three or fewer remaining matches use the highlight font, the same threshold as
               // the roster warning icon.
               if(Players.matchesLeft[this.playerIndex] > 3) {
                  TextRenderer.normal.drawString(graphics, "Số trận còn lại: " + Players.matchesLeft[this.playerIndex], GameCanvas.screenWidth / 2 - 50, 170, 0);
               } else {
                  TextRenderer.highlight.drawString(graphics, "Số trận còn lại: " + Players.matchesLeft[this.playerIndex], GameCanvas.screenWidth / 2 - 50, 170, 0);
               }

               if(this.renewConfirm) {
                  graphics.setColor(87553);
                  graphics.fillRoundRect(GameCanvas.screenWidth / 2 - 80, 170, 160, 15, 5, 5);
                  if(this.renewResult == 0) {
                     // The price is a quarter of the league value found through sourceIds: id / 8
                     // picks the team and id % 8 the slot, so id 19 reads values[2][3], and a
                     // value of 4001 shows 1000 after integer division.
                     TextRenderer.highlight.drawString(graphics, "Gia hạn cầu thủ " + GameCanvas.league.values[Players.sourceIds[this.playerIndex] / 8][Players.sourceIds[this.playerIndex] % 8] / 4 + "%", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Gia hạn cầu thủ " + GameCanvas.league.values[Players.sourceIds[this.playerIndex] / 8][Players.sourceIds[this.playerIndex] % 8] / 4 + "%") / 2, 170, 0);
                  } else if(this.renewResult > 0) {
                     TextRenderer.normal.drawString(graphics, "Gia hạn thành công", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Gia hạn thanh công") / 2, 170, 0);
                  } else if(this.renewResult < 0) {
                     TextRenderer.normal.drawString(graphics, "Không đủ ngân sách", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Không đủ ngân sách") / 2, 170, 0);
                  }
               }

               // The confirm button is hidden while the success or failure message is showing.
               if(this.renewResult == 0) {
                  Hud.drawButton(graphics, 3);
               }
            }
         }
      } else if(screenMode == 1) {
         graphics.fillRoundRect(GameCanvas.screenWidth / 2 - 60, GameCanvas.screenHeight / 2 - 25, 120, 90, 10, 10);
         // The prompt pairs topUpAmounts and topUpPrices at the same optionIndex; for example,
         // option 1 offers 12000 for 10000.
         if(this.resultState == 0) {
            if(this.optionIndex != 0) {
               graphics.drawRegion(Images.arrows, 0, 8, 8, 8, Sprite.TRANS_ROT90, GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth(new StringBuffer().append(this.topUpAmounts[this.optionIndex]).append("%").toString()) / 2 - 12, GameCanvas.screenHeight / 2 - 6, 0);
            }

            if(this.optionIndex != 2) {
               graphics.drawRegion(Images.arrows, 0, 8, 8, 8, Sprite.TRANS_MIRROR_ROT270, GameCanvas.screenWidth / 2 + TextRenderer.normal.stringWidth(new StringBuffer().append(this.topUpAmounts[this.optionIndex]).append("%").toString()) / 2 + 4, GameCanvas.screenHeight / 2 - 6, 0);
            }

            TextRenderer.normal.drawString(graphics, "Bạn muốn nạp", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Ban muon nap") / 2, GameCanvas.screenHeight / 2 - 25, 0);
            TextRenderer.highlight.drawString(graphics, new StringBuffer().append(this.topUpAmounts[this.optionIndex]).append("%").toString(), GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth(new StringBuffer().append(this.topUpAmounts[this.optionIndex]).append("%").toString()) / 2, GameCanvas.screenHeight / 2 - 10, 0);
            TextRenderer.normal.drawString(graphics, "với giá là", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("với giá là") / 2, GameCanvas.screenHeight / 2 + 5, 0);
            TextRenderer.normal.drawString(graphics, new StringBuffer().append(this.topUpPrices[this.optionIndex]).append(" vnđ").toString(), GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth(new StringBuffer().append(this.topUpPrices[this.optionIndex]).append(" vnđ").toString()) / 2, GameCanvas.screenHeight / 2 + 20, 0);
            graphics.setColor(96001);
            graphics.fillRoundRect(GameCanvas.screenWidth / 2 - 55, GameCanvas.screenHeight / 2 + 45, 40, 15, 5, 5);
            graphics.fillRoundRect(GameCanvas.screenWidth / 2 + 15, GameCanvas.screenHeight / 2 + 45, 40, 15, 5, 5);
            TextRenderer.normal.drawString(graphics, "Nạp", GameCanvas.screenWidth / 2 - 45, GameCanvas.screenHeight / 2 + 45, 0);
            TextRenderer.normal.drawString(graphics, "Thoát", GameCanvas.screenWidth / 2 + 20, GameCanvas.screenHeight / 2 + 45, 0);
         } else if(this.resultState == 1) {
            TextRenderer.normal.drawString(graphics, "Đã nạp thành công", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Đã nap thanh cong") / 2, GameCanvas.screenHeight / 2, 0);
         } else if(this.resultState == 2) {
            TextRenderer.normal.drawString(graphics, "Có lỗi khi nạp", GameCanvas.screenWidth / 2 - TextRenderer.normal.stringWidth("Co loi khi nap") / 2, GameCanvas.screenHeight / 2, 0);
         }
      } else if(screenMode == 2) {
         graphics.setColor(13311);
         // The panel grows with slideOffset, which update() raises by 10 per tick while
         // menuSliding.
         graphics.fillRoundRect(0, GameCanvas.screenHeight + GameCanvas.bottomOffset - this.slideOffset, this.slideOffset - 10, this.slideOffset, 5, 5);
         graphics.setColor(9983026);
         graphics.drawRoundRect(0, GameCanvas.screenHeight + GameCanvas.bottomOffset - this.slideOffset, this.slideOffset - 10, this.slideOffset + 2, 5, 5);
         graphics.drawRoundRect(0, GameCanvas.screenHeight + GameCanvas.bottomOffset - this.slideOffset + 2, this.slideOffset - 2 - 10, this.slideOffset, 5, 5);
         // Menu text appears only after the panel has finished sliding.
         if(!this.menuSliding) {
            for(int item = 0; item < this.menuItems.length; ++item) {
               TextRenderer.highlight.drawString(graphics, this.menuItems[item], 10, GameCanvas.screenHeight - 100 + item * 20, 0);
            }

            // The selected entry is redrawn in the normal font so it differs from the highlighted
            // rest.
            TextRenderer.normal.drawString(graphics, this.menuItems[this.menuIndex], 10, GameCanvas.screenHeight - 100 + this.menuIndex * 20, 0);
            // renaming the team or its short name costs 500
            if(this.menuIndex < 2) {
               // Narrow screens put the price tag at a fixed spot above the menu; wider ones place
               // it beside the selected entry, 20 pixels further right and down per index.
               if(GameCanvas.screenWidth < 230) {
                  graphics.setColor(13311);
                  graphics.fillRoundRect(20, GameCanvas.screenHeight - 125, 60, 22, 10, 10);
                  graphics.setColor(9983026);
                  graphics.drawRoundRect(20, GameCanvas.screenHeight - 125, 60, 22, 10, 10);
                  graphics.drawRoundRect(22, GameCanvas.screenHeight - 123, 56, 18, 10, 10);
                  TextRenderer.highlight.drawString(graphics, "Giá: 500%", 25, GameCanvas.screenHeight - 122, 0);
               } else {
                  graphics.setColor(13311);
                  graphics.fillRoundRect(76 + this.menuIndex * 20, GameCanvas.screenHeight - 105 + this.menuIndex * 20, 60, 22, 10, 10);
                  graphics.setColor(9983026);
                  graphics.drawRoundRect(76 + this.menuIndex * 20, GameCanvas.screenHeight - 105 + this.menuIndex * 20, 60, 22, 10, 10);
                  graphics.drawRoundRect(78 + this.menuIndex * 20, GameCanvas.screenHeight - 103 + this.menuIndex * 20, 56, 18, 10, 10);
                  TextRenderer.highlight.drawString(graphics, "Giá: 500%", 83 + this.menuIndex * 20, GameCanvas.screenHeight - 101 + this.menuIndex * 20, 0);
               }
            }
         }
      }

      // The detail view draws none of these buttons; there, button 3 is drawn only while a renewal
      // is pending.
      if(!this.playerDetail) {
         if(screenMode != 1) {
            Hud.drawButton(graphics, 3);
         } else {
            Hud.drawButton(graphics, 7);
         }

         if(screenMode == 0) {
            Hud.drawButton(graphics, 0);
         }
      }

      // Button 1 is drawn in every state.
      Hud.drawButton(graphics, 1);
   }

   /**
    * Each key handler calls GameCanvas.resetKeys() after acting, so one press triggers one action
    * even though update() runs every tick.
    */
   public final void update() {
      // menuSliding turns false once slideOffset reaches 110, and only then does the menu accept
      // keys.
      if(this.menuSliding) {
         this.slideOffset += 10;
      }

      if(this.slideOffset >= 110 && this.menuSliding) {
         this.menuSliding = false;
      }

      if(screenMode == 0) {
         // On the first tick teamName still holds its initial empty literal, so both working
         // copies are loaded from league index 8.
         if(this.teamName == "") {
            this.teamName = GameCanvas.league.teamNames[8];
            this.teamShortName = GameCanvas.league.shortNames[8];
         } else if(this.teamName.compareTo(GameCanvas.league.teamNames[8]) != 0 || this.teamShortName.compareTo(GameCanvas.league.shortNames[8]) != 0) {
            // a new name is rejected when another team already uses it
            int duplicate = 0;

            // Only teams 0-7 are checked, so the player's own entry at index 8 never counts; a
            // match on either the full or the short name rejects both new names.
            for(int team = 0; team < 8; ++team) {
               if(this.teamName.compareTo(GameCanvas.league.teamNames[team]) == 0 || this.teamShortName.compareTo(GameCanvas.league.shortNames[team]) == 0) {
                  duplicate = 1;
                  break;
               }
            }

            // On rejection both copies revert and the error timer starts; on acceptance the names
            // go into the league, 500 is deducted, progress is saved, and both names are stored
            // under Settings keys.
            if(duplicate != 0) {
               this.teamName = GameCanvas.league.teamNames[8];
               this.teamShortName = GameCanvas.league.shortNames[8];
               this.nameErrorTimer = 1;
            } else {
               GameCanvas.league.teamNames[8] = this.teamName;
               GameCanvas.league.shortNames[8] = this.teamShortName;
               // The 500 charge happens here, after the change is accepted; the menu only checks
               // that budget is at least 500 before opening the text box.
               budget -= 500;
               RmsStorage.save();
               Settings.put("tendoi", this.teamName);
               Settings.put("tendoitat", this.teamShortName);
            }
         }

         if(!this.playerDetail) {
            // In the list view keys 2 and 8 move the selection; in the detail view keys 4 and 6
            // do.
            if(GameCanvas.keys[2]) {
               --this.playerIndex;
               GameCanvas.resetKeys();
            } else if(GameCanvas.keys[8]) {
               GameCanvas.resetKeys();
               ++this.playerIndex;
            }

            if(this.playerIndex < 0) {
               this.playerIndex = 0;
            } else if(this.playerIndex > 7) {
               this.playerIndex = 7;
            }

            // Key 12 opens the sliding menu, 5 opens the detail view, and 13 sets GameCanvas.state
            // to 11 and clears the name error.
            if(GameCanvas.keys[12]) {
               screenMode = 2;
               this.menuSliding = true;
               GameCanvas.resetKeys();
            } else if(GameCanvas.keys[5]) {
               this.playerDetail = true;
               GameCanvas.resetKeys();
            } else if(GameCanvas.keys[13]) {
               GameCanvas.state = 11;
               this.nameErrorTimer = 0;
               GameCanvas.resetKeys();
            }
         } else {
            if(GameCanvas.keys[4]) {
               --this.playerIndex;
               GameCanvas.resetKeys();
            } else if(GameCanvas.keys[6]) {
               GameCanvas.resetKeys();
               ++this.playerIndex;
            }

            if(this.playerIndex < 0) {
               this.playerIndex = 0;
            } else if(this.playerIndex > 7) {
               this.playerIndex = 7;
            }

            // While a renewal message is showing, confirm is ignored; key 13 closes the detail
            // view and also drops the pending confirmation.
            if(!GameCanvas.keys[5] || this.renewResult != 0) {
               if(GameCanvas.keys[13]) {
                  this.playerDetail = false;
                  this.renewConfirm = false;
                  GameCanvas.resetKeys();
               }
            } else {
               if(Players.matchesLeft[this.playerIndex] != -1) {
                  // first press asks, second press renews the contract for a quarter of the player's value
                  if(!this.renewConfirm) {
                     this.renewConfirm = true;
                  } else if(budget >= GameCanvas.league.values[Players.sourceIds[this.playerIndex] / 8][Players.sourceIds[this.playerIndex] % 8] / 4) {
                     this.renewResult = 1;
                     budget -= GameCanvas.league.values[Players.sourceIds[this.playerIndex] / 8][Players.sourceIds[this.playerIndex] % 8] / 4;
                     Players.matchesLeft[this.playerIndex] += 10;
                     RmsStorage.save();
                  } else {
                     this.renewResult = -1;
                  }
               }

               // The key is consumed even for a slot at -1, where nothing happens.
               GameCanvas.resetKeys();
            }
         }
      } else if(!this.menuSliding && screenMode == 2) {
         // Menu keys are handled only after the slide finishes; keys 2 and 8 move the selection.
         if(GameCanvas.keys[2]) {
            --this.menuIndex;
            GameCanvas.resetKeys();
         } else if(GameCanvas.keys[8]) {
            ++this.menuIndex;
            GameCanvas.resetKeys();
         }

         if(this.menuIndex < 0) {
            this.menuIndex = 0;
         } else if(this.menuIndex > this.menuItems.length - 1) {
            this.menuIndex = this.menuItems.length - 1;
         }

         if(GameCanvas.keys[5]) {
            // The two rename entries do nothing while budget is below 500, but the key is still
            // consumed at the end.
            if((this.menuIndex == 0 || this.menuIndex == 1) && budget < 500) {
               ;
            } else {
               switch(this.menuIndex) {
               case 0:
                  // Entry 0 opens a system text box limited to 10 characters and entry 1 one
                  // limited to 3; each listener receives this screen and its box, and the display
                  // switches to that box.
                  TextBox box;
                  (box = new TextBox("nhapten:", "", 10, TextField.ANY)).addCommand(new Command("Ok", Command.OK, 1));
                  box.addCommand(new Command("Cancel", Command.CANCEL, 1));
                  box.setCommandListener(new ShortNameListener(this, box));
                  Display.getDisplay(TMidlet.instance).setCurrent(box);
                  break;
               case 1:
                  (box = new TextBox("nhapten:", "", 3, TextField.ANY)).addCommand(new Command("OK", Command.OK, 1));
                  box.addCommand(new Command("CANCEL", Command.CANCEL, 1));
                  box.setCommandListener(new ShortCodeListener(this, box));
                  Display.getDisplay(TMidlet.instance).setCurrent(box);
                  break;
               // Entries 2 and 3 only change GameCanvas.state.
               case 2:
                  GameCanvas.state = 15;
                  break;
               case 3:
                  GameCanvas.state = 16;
                  break;
               case 4:
                  // Entry 4 switches this screen to top-up mode.
                  screenMode = 1;
               }

               // Any chosen entry closes the menu and resets the selections; screenMode becomes 0
               // unless entry 4 just set it to 1.
               this.menuIndex = 0;
               this.nameErrorTimer = 0;
               this.menuSliding = false;
               if(screenMode != 1) {
                  screenMode = 0;
               }

               this.slideOffset = 0;
               this.playerIndex = 0;
            }

            GameCanvas.resetKeys();
         } else if(GameCanvas.keys[13]) {
            this.menuIndex = 0;
            this.menuSliding = false;
            screenMode = 0;
            this.slideOffset = 0;
            GameCanvas.resetKeys();
         }
      }

      // When entry 4 sets mode 1, this block runs in the same tick, but the keys were already
      // reset, so it reacts only from the next tick.
      if(screenMode == 1) {
         if(GameCanvas.keys[4]) {
            --this.optionIndex;
            GameCanvas.resetKeys();
         } else if(GameCanvas.keys[6]) {
            ++this.optionIndex;
            GameCanvas.resetKeys();
         }

         if(this.optionIndex < 0) {
            this.optionIndex = 0;
         } else if(this.optionIndex > 2) {
            this.optionIndex = 2;
         }

         // Key 12 or 5 opens a confirmation dialog with a message, the chosen option's short code,
         // and yes and no callbacks bound to this screen.
         if(GameCanvas.keys[12] || GameCanvas.keys[5]) {
            switch(this.optionIndex) {
            case 0:
               ConfirmDialog.show(MatchCommentary.buyMessage, MatchCommentary.smsShortCodeOne, new RenewYesAction(this), new RenewNoAction(this));
               break;
            case 1:
               ConfirmDialog.show(MatchCommentary.buyMessage, MatchCommentary.smsShortCodeTwo, new RenewPackOneAction(this), new RenewPackOneCancelAction(this));
               break;
            case 2:
               ConfirmDialog.show(MatchCommentary.buyMessage, MatchCommentary.smsShortCodeThree, new RenewPackTwoAction(this), new RenewPackTwoCancelAction(this));
            }

            RmsStorage.save();
            GameCanvas.resetKeys();
         } else if(GameCanvas.keys[13]) {
            screenMode = 0;
            GameCanvas.resetKeys();
         }
      }

      // resultState is set outside update(); once it is positive, the screen returns to roster
      // mode on the 21st tick and resultState clears.
      if(this.resultState > 0) {
         ++this.resultTimer;
      }

      if(this.resultTimer > 20) {
         this.resultState = 0;
         screenMode = 0;
         this.resultTimer = 0;
      }

      // Starting from 1 or -1, the value passes 10 or -10 after ten more ticks, which closes the
      // confirmation box.
      if(this.renewResult > 0) {
         ++this.renewResult;
      } else if(this.renewResult < 0) {
         --this.renewResult;
      }

      if(this.renewResult > 10) {
         this.renewResult = 0;
         this.renewConfirm = false;
      } else if(this.renewResult < -10) {
         this.renewResult = 0;
         this.renewConfirm = false;
      }

      // The timer counts from 1 to 21, so the duplicate-name box shows for 20 ticks.
      if(this.nameErrorTimer > 0) {
         ++this.nameErrorTimer;
      }

      if(this.nameErrorTimer > 20) {
         this.nameErrorTimer = 0;
      }

   }
}
