/*
 * Wraps a single CalendarPanel in a BorderLayout and exposes it through a public field. Building
 * one also makes that CalendarPanel the one returned by CalendarPanel.getInstance.
 */
package app.ui.calendar;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class CalendarContainerPanel extends JPanel {

        public CalendarPanel calendar;

        public CalendarContainerPanel() {
                calendar = new CalendarPanel();
                setLayout(new BorderLayout());
                add(calendar, decryptString(""));
                // A parent's layout manager may resize this panel later, so the 600 by 480 size
                // holds only where no layout sets its bounds.
                setSize(600, 480);
        }

        /**
         * XORs the char at position i with one of five char keys picked by i % 5.
         */
        private static String decryptString(String enc) {
            char[] arr = enc.toCharArray();
            char c, key;
            int len = arr.length;

            for (int i = 0; i < len; i++) {
                switch (i % 5) {
                    case 0: key = 'r'; break;
                    case 1: key = 'e'; break;
                    case 2: key = '?'; break;
                    case 3: key = '\\'; break;
                    default: key = '/'; break;
                }
                c = arr[i];
                c ^= key;
                arr[i] = c;
            }
            return new String(arr);
        }
    }
