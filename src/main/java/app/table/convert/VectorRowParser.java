/*
 * Splits each vector element's string form on a separator into the cells of a five-column table,
 * one row per element.
 */
package app.table.convert;

import java.util.Vector;

public class VectorRowParser
{
  public Object[][] parseRows(Vector vector)
  {
    int flag = VectorTableConverter.count;
    // Columns are fixed at five, so an element that splits into more than five parts throws
    // ArrayIndexOutOfBoundsException, and missing cells stay null. When VectorTableConverter.count
    // is nonzero, the method returns after filling the first cell.
    Object[][] rows = new Object[vector.size()][5];
    for (int i = 0; i < vector.size(); i++) {
      String[] parts = vector.elementAt(i).toString().split(decode(""));

      for (int j = 0; j < parts.length; j++) {
        rows[i][j] = parts[j];
        if (flag != 0)
          return rows;
      }
      if (flag != 0)
        return rows;
    }
    return rows;
  }

  /* XORs every character with a repeating five-value key; index 0 is always processed */
  private static String decode(String encodedString)
  {
    if (encodedString.length() == 0) return encodedString;
    char[] chars = encodedString.toCharArray();
    int length = chars.length;
    int j = 0;
    do {
      char key;
      switch (j % 5) {
        case 0:
          key = 'J';
          break;
        case 1:
          key = 'l';
          break;
        case 2:
          key = '@';
          break;
        case 3:
          key = '{';
          break;
        default:
          key = 'e';
      }
      chars[j] = (char)(chars[j] ^ key);
      j++;
    } while (j < length);
    return new String(chars);
  }
}
