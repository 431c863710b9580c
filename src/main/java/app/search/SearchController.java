package app.search;

import app.dialogs.MessageDialog2;

import snmp.poll.SnmpQuery;
import snmp.poll.SnmpTableWalker;

import ui.TextEditorFrame;

import java.util.Vector;

import uk.co.westhawk.snmp.stack.SnmpContext;

public class SearchController
{
  SnmpTableWalker engine = new SnmpTableWalker();
  SnmpQuery translator = new SnmpQuery();
  String host = "";
  String community = ""
      , portText = decode("");

  public static boolean trace;

  public SearchController(String host )
  {
    this.host = host;
    this.community = decode("");
    queryAll();
    translator.setSession(this.host,
        this.community,
        SnmpContext.DEFAULT_PORT);
  }

  public SearchController(String host, String community)
  {
    boolean previousTrace = trace;
    this.host = host;
    this.community = community;
    queryAll();
    translator.setSession(this.host, this.community, SnmpContext.DEFAULT_PORT);

    if(TextEditorFrame.debugMode) {
      trace = !previousTrace;
    }
  }

  public SearchController(String host, String community, String portText)
  {
    boolean previousTrace = trace;
    this.host = host;
    this.community = community;
    this.portText = portText;
    queryAll();
    translator.setSession(this.host, this.community, Integer.valueOf(this.portText).intValue());

    if(previousTrace) {
      TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }
  }

  /**
   * Interroge la table et récupère les résultats
   * @return vecteur de oids relatifs, ou null si la table est vide
   */
  public Vector fetchResults() {
    boolean traceMode = trace;

    Vector results;

    results =
        query(host, community, Integer.valueOf(portText).intValue());
    if(traceMode) {
      return results;
    }
    if(results != null && results.size() > 0) {
      return (Vector) query(host, community, Integer.valueOf(portText).intValue()).elementAt(0);
    }
    new MessageDialog2(host).setVisible(true);
    return null;
  }

  /**
   * Interroge la table et récupère les résultats
   * @return vecteur de oids
   */
  public Vector query(String host, String community, int port) {
    engine.configure(host, community, port, decode(""));
    return engine.getTable();
  }

  /**
   * Interroge la table et récupère l'ensemble des résultats
   * @return vecteur de oids
   */
  public Vector queryAll() {
    engine.configure(host, community, Integer.valueOf(portText), decode(""));
    return engine.getTable();
  }

 /**
  * Recherche les valeurs associées à l'oid indiqué
  * @param oidPath oid recherché
  * @return valeurs associées
  */

  public Vector resolvePath(String oidPath) {
    boolean traceMode = trace;
    Vector values = new Vector();

    String value = oidPath;
    if(!traceMode) {
      if(value.startsWith(engine.getRootOid())) {
        /**
         * Notre oid se trouve dans la plage couverte par
         * la table. Il suffit alors de cibler la bonne correspondance
         */
        Vector list = fetchResults();
        if(list == null) return values;

        for(int i = 0; i < list.size(); i++)

          values.addElement(
              translator
              .fetchValue(
                 oidPath.substring(0, oidPath.lastIndexOf(""))
                 + "" + list.elementAt(i)
                   ));
        return values;
      }
      value = translator.fetchValue(oidPath);
    }
    values.addElement(value);
    return values;
  }
	private static String decode(String text) {
		if (text.length() == 0) return text;
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = 0;
		// XOR with a repeating five-value key
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 0x8;
					break;
				case 1:
					key = 0x5;
					break;
				case 2:
					key = 0x78;
					break;
				case 3:
					key = 0x20;
					break;
				default:
					key = 0x11;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < length);
		return new String(chars);
	}
}
