/*
 * Splits strings on a literal separator and keeps empty pieces, for the line, section and field
 * parsing elsewhere in the package.
 */
package com.android.d4.engine.data;

import java.io.Serializable;
import java.util.Vector;

public final class StringUtil implements Serializable {

   public static String[] split(String inputStr, String separator) {
      Vector vector = new Vector();

      int offset;
      for(offset = inputStr.indexOf(separator); offset >= 0; offset = inputStr.indexOf(separator)) {
         vector.addElement(inputStr.substring(0, offset));
         inputStr = inputStr.substring(offset + separator.length());
      }

      vector.addElement(inputStr);
      String[] output = new String[vector.size()];
      if(vector.size() > 0) {
         for(offset = 0; offset < vector.size(); ++offset) {
            output[offset] = (String)vector.elementAt(offset);
         }
      }

      return output;
   }

   /**
    * For example, countSeparators("1-2-3", "-") returns 2.
    */
   public static int countSeparators(String str, String separator) {
      return split(str, separator).length - 1;
   }
}
