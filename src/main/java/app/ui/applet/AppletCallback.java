package app.ui.applet;

import javax.swing.JApplet;

public interface AppletCallback {
   void setApplet(JApplet apple);
   void setActive(boolean active);
}
