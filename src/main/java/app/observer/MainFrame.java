/*
 * A window with one button, whose clicks flow through ButtonHandler to the frame's event source.
 * The frame registers itself as that source's observer, so each fire calls update, which prints
 * the result of decode. The source is created and observed in the constructor before the handler
 * is attached. The handler reads frame.source only when a click arrives.
 */
package app.observer;

import ui.TextEditorFrame;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFrame;

public class MainFrame extends JFrame implements Observer {
    public EventSource source = null;

    public MainFrame() {
        super();

        boolean enabled = EventSource.enabled;
        source = new EventSource();
        // Without this registration, clicks would fire the source but never reach update.
        source.addObserver(this);
        JButton button = new JButton();
        button.addActionListener(new ButtonHandler(this));
        this.getContentPane().add(button);
        if (enabled) TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    }

    /**
     * MainFrameのメイン・メソッド
     */
    public static void main(java.lang.String[] args) {
        boolean enabled = EventSource.enabled;
        MainFrame mainFrame = new MainFrame();
        mainFrame.setSize(100, 100);
        mainFrame.setVisible(true);
        if(TextEditorFrame.debugMode) EventSource.enabled = !enabled;
    }

    public void update(Observable o, Object arg) {
        System.out.println(decode(""));
    }

    /**
     * XORs each character with a key chosen by its index modulo 5, so index 7 uses the case 2 key.
     * XOR is its own inverse, so applying it twice restores the input.
     */
    private static String decode(String obj) {
      if (obj.length() == 0) return obj;
      char[] chars = obj.toCharArray();
      int index = 0;

      // 各文字を5文字周期の鍵でXORする（先頭の文字は常に処理する）
      do {

        switch(index % 5) {
        case 0:
          chars[index] ^= 0x4;
          break;
        case 1:
          chars[index] ^= 0x6b;
          break;
        case 2:
          chars[index] ^= 0x45;
          break;
        case 3:
          chars[index] ^= 0x18;
          break;
        default:
          chars[index] ^= 0x6;
          break;
        }
      } while (++index < chars.length);

      return new String(chars);
    }
}
