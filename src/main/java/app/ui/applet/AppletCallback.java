/*
 * Callback interface: implementers receive a JApplet reference and are told when they become
 * active or inactive.
 */
package app.ui.applet;

import javax.swing.JApplet;

public interface AppletCallback {
   void setApplet(JApplet applet);
   void setActive(boolean active);
}
