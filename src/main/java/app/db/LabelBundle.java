/*
 * Provides label strings to resource bundle lookups. The static contents table pairs keys with
 * values, decoding every key and four of the seven values at class load by XOR against a
 * five-character repeating key; the other values are plain literals.
 */
package app.db;

import java.util.ListResourceBundle;

public class LabelBundle extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = new Object[][] {
      { xorDecode("")   , xorDecode("") },
      { xorDecode("")     , "" },
      { xorDecode("")        , "" },
      { xorDecode("")     , xorDecode("") },
      { xorDecode("")     , xorDecode("") },
      { xorDecode("")      , "" },
      { xorDecode("")    , xorDecode("") }
  };

  /**
   * XOR is its own inverse, so running this routine twice on a string returns the original, and an
   * empty input comes back unchanged.
   */
  private static String xorDecode(String s) {
    if (s.length() == 0) return s;
    char ac[] = s.toCharArray();
    int i = ac.length;
    int j = 0;
    int flag = i > 1 ? 1 : 0;
    do {
      if (flag != 0) {
        if (j >= i) {
          return new String(ac);
        }
        flag = 0;
        continue;
      }
      int k = j;
      do
      {
        char c = ac[k];
        char c1;
        switch (j % 5) {
        case 0:
          c1 = '\032';
          break;
        case 1:
          c1 = 's';
          break;
        case 2:
          c1 = '\022';
          break;
        case 3:
          c1 = ',';
          break;
        default:
          c1 = 'R';
          break;
        }
        ac[k] = (char)(c ^ c1);
        j++;
        if (i != 0) {
          flag = 1;
          break;
        }
        k = i;
      } while (true);
    } while (true);
  }
}
