/*
 * Turns the server's results text into an ordered list of DrawResult objects, one each for the
 * codes M, P, T, S, B, K, W and H. load splits the text on blank lines. When fewer than eleven
 * sections arrive, it files each one into fixed slots 0 to 9 by the keyword it contains, and fills
 * empty slots with "----" placeholder text so parsing still sees the expected layout. Slots 2 to 4
 * are joined into the single T entry, and slots 5 to 9 map to the last five codes. Each load
 * starts a new list, and find looks entries up by code.
 */
package com.android.d4.engine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DrawResultList implements Serializable {
   /**
    * Raw list of DrawResult objects in load order, created anew by initList on every load.
    */
   private List results;
   final DrawResult template;

   public DrawResultList(DrawResult template) {
      this.template = template;
      this.initList();
   }

   /**
    * Replaces only the first entry whose code matches; does nothing if none does.
    */
   private void replaceResult(String code, DrawResult result) {
      for(int i = 0; i < this.size(); ++i) {
         if(this.get(i).code.equals(code)) {
            this.results.set(i, result);
            break;
         }
      }

   }

   private void initList() {
      this.results = new ArrayList();
   }

   /**
    * Builds a section body in the layout DrawResult.parse expects: three numbered prize lines, an
    * "S:" header with two rows of five cells, and a "C:" header with two more rows. It begins "1:
    * ----\n2: ----\n3: ----\nS:\n---- ---- ---- ---- ----".
    */
   private static String placeholderText() {
      StringBuilder sb = new StringBuilder();
      sb.append("1: ");
      sb.append("----");
      sb.append("\n2: ");
      sb.append("----");
      sb.append("\n3: ");
      sb.append("----");
      sb.append("\nS:\n");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append("\n");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append("\nC:\n");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append("\n");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      sb.append(" ");
      sb.append("----");
      return sb.toString();
   }

   /**
    * Linear scan; true as soon as any stored entry has this code.
    */
   private boolean hasCode(String code) {
      boolean found = false;
      for(int i = 0; i < this.size(); ++i) {
         if(((DrawResult)this.results.get(i)).code.equals(code)) {
            found = true;
            break;
         }
      }

      return found;
   }

   public final int size() {
      return this.results.size();
   }

   /**
    * Returns null instead of throwing for an index outside 0..size()-1.
    */
   public final DrawResult get(int index) {
      return index >= 0 && index < this.size()?(DrawResult)this.results.get(index):null;
   }

   public final void load(String data) {
      // Clearing first means no entry from an earlier load survives.
      this.initList();
      // Removing carriage returns lets "\r\n\r\n" separators split on "\n\n" as well.
      data = data.replace("\r", "");
      String[] rawSections = StringUtil.split(data, "\n\n");
      String[] sections;
      // Eleven or more sections are taken to be already in slot order and are used as they are.
      if(rawSections.length < 11) {
         // Incomplete data: sort the known sections into place and fill the missing ones with placeholders.
         sections = new String[11];
         sections[10] = "";
         String header = "";

         for(int i = 0; i < rawSections.length; ++i) {
            String sectionContent = "";
            // When the first section lacks "MAGNUM", its first line is kept as a header and cut
            // off. The header is later put back in front of slot 0, whether that slot is found or
            // filled by a placeholder.
            if(i == 0 && !rawSections[0].contains("MAGNUM")) {
               header = rawSections[0].substring(0, rawSections[0].indexOf("\n"));
               int startIdx = rawSections[0].indexOf("\n") + 1;
               sectionContent = rawSections[0].substring(startIdx);
            }

            // Every other section, and a first section whose remainder is empty, is used whole.
            if("".equals(sectionContent)) {
               sectionContent = rawSections[i];
            }

            // A section that matches no keyword is dropped, and a later section with the same
            // keyword overwrites an earlier one. The plain TOTO test excludes "5D" and "6D" so
            // that the 5D and 6D sections reach their own slots.
            if(rawSections[i].contains("MAGNUM")) {
               if(!"".equals(header)) {
                  sections[0] = header + "\n" + sectionContent;
               } else {
                  sections[0] = sectionContent;
               }
            } else if(rawSections[i].contains("PMP")) {
               sections[1] = sectionContent;
            } else if(rawSections[i].contains("TOTO") && !rawSections[i].contains("5D") && !rawSections[i].contains("6D")) {
               sections[2] = sectionContent;
            } else if(rawSections[i].contains("TOTO 5D")) {
               sections[3] = sectionContent;
            } else if(rawSections[i].contains("TOTO 6D")) {
               sections[4] = sectionContent;
            } else if(rawSections[i].contains("SINGAPORE")) {
               sections[5] = sectionContent;
            } else if(rawSections[i].contains("SABAH")) {
               sections[6] = sectionContent;
            } else if(rawSections[i].contains("SANDAKAN")) {
               sections[7] = sectionContent;
            } else if(rawSections[i].contains("SARAWAK")) {
               sections[8] = sectionContent;
            } else if(rawSections[i].contains("GD LOTTO")) {
               sections[9] = sectionContent;
            }
         }

         // Only slots 0 to 9 are checked. Each placeholder begins with its keyword line, which
         // DrawResult.parse skips as the section title.
         for(int i = 0; i < 10; ++i) {
            if(sections[i] == null) {
               if(i == 3) {
                  // The 5D and 6D placeholders have six and five prize lines, matching what parse
                  // reads for "T".
                  sections[3] = "TOTO 5D\n1: -----\n2: -----\n3: -----\n4: ----\n5: ---\n6: --";
               } else if(i == 4) {
                  sections[4] = "TOTO 6D\n1: ------\n2: ----- or -----\n3: ---- or ----\n4: --- or ---\n5: -- or --";
               } else if(i == 0) {
                  if(!"".equals(header)) {
                     sections[0] = header + "\n" + "MAGNUM" + "\n" + placeholderText();
                  } else {
                     sections[0] = "MAGNUM" + "\n" + placeholderText();
                  }
               } else if(i == 1) {
                  sections[1] = "PMP" + "\n" + placeholderText();
               } else if(i == 2) {
                  sections[2] = "TOTO" + "\n" + placeholderText();
               } else if(i == 5) {
                  sections[5] = "SINGAPORE" + "\n" + placeholderText();
               } else if(i == 6) {
                  sections[6] = "SABAH" + "\n" + placeholderText();
               } else if(i == 7) {
                  sections[7] = "SANDAKAN" + "\n" + placeholderText();
               } else if(i == 8) {
                  sections[8] = "SARAWAK" + "\n" + placeholderText();
               } else if(i == 9) {
                  sections[9] = "GD LOTTO" + "\n" + placeholderText();
               }
            }
         }
      } else {
         sections = rawSections;
      }

      // Eight entries are built. From i = 3 on, the slot read is i + 2, because slots 3 and 4 are
      // used by the T entry.
      for(int i = 0; i < 8; ++i) {
         String code = "";
         String bg = "";
         String textColor = "";
         String rawText = "";
         if(i == 0) {
            code = "M";
            bg = "#FFFF00";
            textColor = "#000000";
            // Slot 0 loses its first line here, and parse then skips the next line as the title.
            // With a header present, that removes both the header and the "MAGNUM" line.
            rawText = sections[i].substring(sections[i].indexOf("\n") + 1);
         }
         if(i == 1) {
            code = "P";
            bg = "#2554C7";
            textColor = "#ffffff";
            rawText = sections[i];
         }
         if(i == 2) {
            code = "T";
            bg = "#C11B17";
            textColor = "#ffffff";

            // Joined with "@" so DrawResult.parse can split TOTO, 5D and 6D apart again, e.g.
            // "TOTO\n1: ...@TOTO 5D\n1: ...@TOTO 6D\n1: ...".
            rawText = sections[i] + "@" + sections[i + 1] + "@" + sections[i + 2];
         }
         if(i == 3) {
            code = "S";
            bg = "#B93B8F";
            textColor = "#ffffff";

            rawText = sections[i + 2];
         }
         if(i == 4) {
            code = "B";
            bg = "#F76541";
            textColor = "#ffffff";

            rawText = sections[i + 2];
         }
         if(i == 5) {
            code = "K";
            bg = "#4AA02C";
            textColor = "#ffffff";

            rawText = sections[i + 2];
         }
         if(i == 6) {
            code = "W";
            bg = "#306754";
            textColor = "#ffffff";

            rawText = sections[i + 2];
         }
         if(i == 7) {
            code = "H";
            bg = "#fddb31";
            textColor = "#ffffff";

            rawText = sections[i + 2];
         }

         DrawResult dr = new DrawResult(code, bg, textColor);
         dr.parse(rawText);
         if(!this.hasCode(dr.code)) {
            this.results.add(dr);
         } else {
            this.replaceResult(dr.code, dr);
         }
      }

   }

   /**
    * Returns the first entry with this code, or null when none matches. For example, find("T")
    * gives the TOTO entry with its 5D and 6D fields.
    */
   public final DrawResult find(String code) {
      for(int i = 0; i < this.size(); ++i) {
         if(this.get(i).code.equals(code)) {
            return this.get(i);
         }
      }

      return null;
   }
}
