/*
 * A table panel built from five column labels that stores its newest instance in a static field.
 * The public static counter is read by the data store and detail frame. The countdown task reads
 * this panel's rows through getInstance.
 */
package app.store;

import app.ui.table2.TablePanel;

public class Config extends TablePanel {

	// singleton
	private static Config instance = null;

	public static Config getInstance(){
		return instance;
	}

    /**
     * Field initializers run before the constructor body, so labels is already filled when
     * initTable receives it.
     */
    public String[] labels = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
	decode("")};

	public static int counter = 0;

	public Config() {
		super();

		initTable(labels);

		// getInstance keeps returning null until this assignment has run once.
		instance = this;
	}

        /**
         * Each character is XORed with a key picked by its index modulo 5; for example, index 5
         * uses the case 0 key again.
         */
        private static String decode(String obj) {
          if (obj.length() == 0) return obj;
          char[] chars = obj.toCharArray();
          int index = 0;

          // 各文字を5文字周期の鍵でXORする（先頭の文字は常に処理する）
          do {

            switch(index % 5) {
            case 0:
              chars[index] ^= 0x6c;
              break;
            case 1:
              chars[index] ^= 0x72;
              break;
            case 2:
              chars[index] ^= 0x20;
              break;
            case 3:
              chars[index] ^= 0x3d;
              break;
            default:
              chars[index] ^= 0x23;
              break;
            }
          } while (++index < chars.length);

          return new String(chars);
        }
}
