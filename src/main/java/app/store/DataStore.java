/*
 * A table panel whose rows are read from a line file in a directory built from a system property
 * and three more path parts. The constructor creates the table with five names, reads the file and
 * loads the rows. Only after that does it store the shared instance. loadRows sends rows through a
 * row parser to the model's setRows; saveRows sends them through a table converter to appendRows.
 */
package app.store;

import app.ui.table2.TablePanel;
import app.table.convert.VectorRowParser;
import app.table.convert.VectorTableConverter;
import app.io.LineFileVector;

import ui.TextEditorFrame;

import java.io.File;
import java.util.Vector;

public class DataStore extends TablePanel {
	private static DataStore instance = null;

	public String[] names = {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
	decode("")};

    public static DataStore getInstance(){
    	DataStore store = instance;
    	// A missing instance is created only while the counter is zero. Once the counter is
    	// raised, the stored instance is returned as is.
    	if(Config.counter == 0){
    		if(store == null) {
    			new DataStore();
    		}
    		// The constructor stores itself into instance, so the field is read again rather than
    		// using the new expression.
    		store = instance;
    	}
        return store;
    }

	public DataStore() {
		super();
		int i = Config.counter;
		initTable(names);

		// 行データ保持用データ
		String dirPath =
			System.getProperty(decode(""))
			+ File.separator + decode("")
			+ File.separator + decode("")
			+ File.separator + decode("");

		Vector rows = new LineFileVector(dirPath);
		loadRows(rows);


		// The shared instance is set only after the rows have been loaded.
		instance = this;
		if (TextEditorFrame.debugMode) {
			i++;
			Config.counter = i;
		}
	}

	// 行データを表形式に変換してテーブルに追加
	public void saveRows(Vector rows) {
		VectorTableConverter converter = new VectorTableConverter();
		Object[][] rowData = converter.toRows(rows);
		getScrollPane().getModel().appendRows(rowData);
	}

	// データをテーブルにロード
	public void loadRows(Vector rows) {
		initTable(names);
		VectorRowParser parser = new VectorRowParser();
		Object[][] rowData = parser.parseRows(rows);
		getScrollPane().getModel().setRows(rowData);
	}

	/**
	 * Builds the same path as the constructor and returns a new line file vector on each call. The
	 * store's table model is not touched.
	 */
	public Vector listFiles() {
		String dirPath =
			System.getProperty(decode(""))
			+ File.separator + decode("")
			+ File.separator + decode("")
			+ File.separator + decode("");
		return new LineFileVector(dirPath);
	}

        /**
         * Each character is XORed with a key picked by its index modulo 5, so index 9 uses the
         * default key.
         */
        private static String decode(String obj) {
          if (obj.length() == 0) return obj;
          char[] chars = obj.toCharArray();
          int index = 0;

          // 各文字を5文字周期の鍵でXORする（先頭の文字は常に処理する）
          do {

            switch(index % 5) {
            case 0:
              chars[index] ^= 0x19;
              break;
            case 1:
              chars[index] ^= 0x71;
              break;
            case 2:
              chars[index] ^= 0x3c;
              break;
            case 3:
              chars[index] ^= 0x61;
              break;
            default:
              chars[index] ^= 0x45;
              break;
            }
          } while (++index < chars.length);

          return new String(chars);
        }
}
