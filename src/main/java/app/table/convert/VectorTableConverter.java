/*
 * Copies vector elements into one five-cell row while the static count is zero; more than five
 * elements overflows the row.
 */
package app.table.convert;

import ui.MainWindow;

import java.util.Vector;

public class VectorTableConverter
{
  public static int count;

  public VectorTableConverter()
  {
  }

  public Object[][] toRows(Vector v)
  {
    int flag = count;
    Object[][] rows = new Object[1][5];
    for (int i = 0; (i < v.size()) && (flag == 0); i++) {
      rows[0][i] = v.elementAt(i);
    }
    if (MainWindow.debugMode)
      count = flag + 1;
    return rows;
  }
}
