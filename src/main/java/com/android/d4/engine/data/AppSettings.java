/*
 * Holds the downline accounts parsed from a text answer and is serialized whole into intents by
 * MenuHandler. get guards the index, and the label methods build spinner text in list order.
 */
package com.android.d4.engine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// The downline accounts, as the server lists them.
public final class AppSettings implements Serializable {
   /**
    * A raw list of BetEntry objects, replaced whole on each load.
    */
   private List entries;
   final BetEntry template;

   public AppSettings(BetEntry template) {
      this.template = template;
      this.entries = new ArrayList();
   }

   public final int size() {
      return this.entries.size();
   }

   public final BetEntry get(int index) {
      // An index out of range, including -1, returns null instead of throwing.
      return index >= 0 && index < this.size()?(BetEntry)this.entries.get(index):null;
   }

   // One line an account: id|username|password|payoutType|first|second|numberPair|third|fourth
   public final void load(String data) {
      this.entries = new ArrayList();
      // Carriage returns are removed first so CRLF bodies parse like LF ones. The line
      // "5|ann|pw|3|#|*|B/S|*|#" gives id 5, payout 3 and those five symbols.
      String[] lines = StringUtil.split(data.replace("\r", ""), "\n");
      for(int i = 0; i < lines.length; ++i) {
         if("".equals(lines[i])) {
            continue;
         }
         // A line with fewer than nine fields, or a non-numeric id or payout, throws. The entries
         // added before that line stay in the reset list.
         String[] fields = StringUtil.split(lines[i], "|");
         BetEntry entry = new BetEntry();
         entry.id = Integer.parseInt(fields[0]);
         entry.username = fields[1];
         entry.password = fields[2];
         entry.payoutType = Integer.parseInt(fields[3]);
         entry.symbols.first = fields[4];
         entry.symbols.second = fields[5];
         entry.symbols.numberPair = fields[6];
         entry.symbols.third = fields[7];
         entry.symbols.fourth = fields[8];
         this.entries.add(entry);
      }
   }

   public final String[] getAccountLabels() {
      String[] labels = new String[this.size()];
      for(int i = 0; i < this.size(); ++i) {
         labels[i] = this.get(i).username;
      }
      return labels;
   }

   /**
    * One label per entry: the username, a colon, then the five symbols separated by spaces, for
    * example "ann: # * B/S * #".
    */
   public final String[] getBetLabels() {
      String[] labels = new String[this.size()];
      for(int i = 0; i < this.size(); ++i) {
         BetEntry.Symbols symbols = this.get(i).symbols;
         labels[i] = this.get(i).username + ": " + symbols.first + " " + symbols.second + " " + symbols.numberPair
               + " " + symbols.third + " " + symbols.fourth;
      }
      return labels;
   }
}
