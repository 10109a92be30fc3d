/*
 * Models one draw's results as a flat set of string fields and fills them from the text block that
 * DrawResultList hands over. The constructors set the code and colours after reset, so every field
 * starts non-null. parse reads the first "@" section as three numbered prizes and four rows of
 * five space-separated numbers. Only for code "T" does it also read the second and third sections
 * as the 5D and 6D prize lists. Each prize line loses its first three characters, the "1: " style
 * label.
 */
package com.android.d4.engine.data;

import java.io.Serializable;

public final class DrawResult implements Serializable {
   public String code;
   public String background;
   public String textColor;
   public boolean parsed;
   /**
    * Display copy of the parsed text, with each "@" turned into a blank line.
    */
   public String rawText;
   public String firstPrize;
   public String secondPrize;
   public String thirdPrize;
   public String row1Cell1;
   public String row1Cell2;
   public String row1Cell3;
   public String row1Cell4;
   public String row1Cell5;
   public String row2Cell1;
   public String row2Cell2;
   public String row2Cell3;
   public String row2Cell4;
   public String row2Cell5;
   public String row3Cell1;
   public String row3Cell2;
   public String row3Cell3;
   public String row3Cell4;
   public String row3Cell5;
   public String row4Cell1;
   public String row4Cell2;
   public String row4Cell3;
   public String row4Cell4;
   public String row4Cell5;
   public String toto5dPrize1;
   public String toto5dPrize2;
   public String toto5dPrize3;
   public String toto5dPrize4;
   public String toto5dPrize5;
   public String toto5dPrize6;
   public String toto6dPrize1;
   public String toto6dPrize2;
   public String toto6dPrize3;
   public String toto6dPrize4;
   public String toto6dPrize5;

   public DrawResult() {
      this.reset();
   }

   /**
    * code is the key DrawResultList.find matches on; bg and textCol are "#RRGGBB" colour strings.
    */
   public DrawResult(String code, String bg, String textCol) {
      this.reset();
      this.code = code;
      this.background = bg;
      this.textColor = textCol;
   }

   /**
    * Gives every field a non-null start value: empty text, a white background and black text.
    * Fields that parse does not reach stay blank.
    */
   private void reset() {
      this.code = "";
      this.background = "#ffffff";
      this.textColor = "#000000";
      this.parsed = false;
      this.rawText = "";
      this.firstPrize = "";
      this.secondPrize = "";
      this.thirdPrize = "";
      this.row1Cell1 = "";
      this.row1Cell2 = "";
      this.row1Cell3 = "";
      this.row1Cell4 = "";
      this.row1Cell5 = "";
      this.row2Cell1 = "";
      this.row2Cell2 = "";
      this.row2Cell3 = "";
      this.row2Cell4 = "";
      this.row2Cell5 = "";
      this.row3Cell1 = "";
      this.row3Cell2 = "";
      this.row3Cell3 = "";
      this.row3Cell4 = "";
      this.row3Cell5 = "";
      this.row4Cell1 = "";
      this.row4Cell2 = "";
      this.row4Cell3 = "";
      this.row4Cell4 = "";
      this.row4Cell5 = "";
      this.toto5dPrize1 = "";
      this.toto5dPrize2 = "";
      this.toto5dPrize3 = "";
      this.toto5dPrize4 = "";
      this.toto5dPrize5 = "";
      this.toto5dPrize6 = "";
      this.toto6dPrize1 = "";
      this.toto6dPrize2 = "";
      this.toto6dPrize3 = "";
      this.toto6dPrize4 = "";
      this.toto6dPrize5 = "";
   }

   // Sections are separated by "@"; each section's first line is its title and is skipped.
   public final void parse(String rawText) {
      // Only the stored display copy has "@" replaced; the splitting below works on the unmodified
      // argument.
      this.rawText = rawText.replace("@", "\n\n");
      String[] sections = StringUtil.split(rawText, "@");
      String sec1 = "";
      String sec2 = "";
      String sec3 = "";
      if(sections.length > 0) {
         sec1 = sections[0];
      }

      if(sections.length > 1) {
         sec2 = sections[1];
      }

      if(sections.length > 2) {
         sec3 = sections[2];
      }

      // If the section has no newline, indexOf gives -1, so startIdx is 0 and the whole section is
      // kept.
      int startIdx = sec1.indexOf("\n") + 1;
      String content = sec1.substring(startIdx);
      String[] lines = StringUtil.split(content, "\n");
      // The first three lines carry "1: ", "2: " and "3: " labels, which substring(3) removes,
      // e.g. "1: 1234" becomes "1234".
      this.firstPrize = lines[0].substring(3);
      this.secondPrize = lines[1].substring(3);
      this.thirdPrize = lines[2].substring(3);
      String[] cells = StringUtil.split(lines[4], " ");
      this.row1Cell1 = cells[0];
      this.row1Cell2 = cells[1];
      this.row1Cell3 = cells[2];
      this.row1Cell4 = cells[3];
      this.row1Cell5 = cells[4];
      cells = StringUtil.split(lines[5], " ");
      this.row2Cell1 = cells[0];
      this.row2Cell2 = cells[1];
      this.row2Cell3 = cells[2];
      this.row2Cell4 = cells[3];
      this.row2Cell5 = cells[4];
      cells = StringUtil.split(lines[7], " ");
      this.row3Cell1 = cells[0];
      this.row3Cell2 = cells[1];
      this.row3Cell3 = cells[2];
      this.row3Cell4 = cells[3];
      this.row3Cell5 = cells[4];
      cells = StringUtil.split(lines[8], " ");
      this.row4Cell1 = cells[0];
      this.row4Cell2 = cells[1];
      this.row4Cell3 = cells[2];
      this.row4Cell4 = cells[3];
      this.row4Cell5 = cells[4];
      String[] detailLines;
      // Only the "T" entry carries extra sections; DrawResultList joins the TOTO, TOTO 5D and TOTO
      // 6D sections with "@" for it.
      if(this.code.equals("T")) {
         // An empty section leaves the 5D fields at "".
         if(!"".equals(sec2)) {
            startIdx = sec2.indexOf("\n") + 1;
            content = sec2.substring(startIdx);
            detailLines = StringUtil.split(content, "\n");
            this.toto5dPrize1 = detailLines[0].substring(3);
            this.toto5dPrize2 = detailLines[1].substring(3);
            this.toto5dPrize3 = detailLines[2].substring(3);
            this.toto5dPrize4 = detailLines[3].substring(3);
            this.toto5dPrize5 = detailLines[4].substring(3);
            this.toto5dPrize6 = detailLines[5].substring(3);
         }

         // The 6D list has five prize lines, one fewer than the 5D list.
         if(!"".equals(sec3)) {
            startIdx = sec3.indexOf("\n") + 1;
            content = sec3.substring(startIdx);
            detailLines = StringUtil.split(content, "\n");
            this.toto6dPrize1 = detailLines[0].substring(3);
            this.toto6dPrize2 = detailLines[1].substring(3);
            this.toto6dPrize3 = detailLines[2].substring(3);
            this.toto6dPrize4 = detailLines[3].substring(3);
            this.toto6dPrize5 = detailLines[4].substring(3);
         }
      }

   }
}
