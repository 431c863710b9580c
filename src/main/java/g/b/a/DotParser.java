package g.b.a;

import ui.MainWindow;

/**
 * String manipulator that parses the last segment of a path
 */
public class DotParser {
    
    public static boolean flag;
    
    public static String lastSegment(String path){
        
        String segment = path.substring(path.lastIndexOf(".")+1,path.length());
    
        if (flag){
            MainWindow.debugMode = !MainWindow.debugMode;
        }
        
        return segment;
    }
}
