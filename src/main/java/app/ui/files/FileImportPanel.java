/*
 * A Swing panel that lets the user pick a file, copy it with FileCopier into a folder built from a
 * system property, and list that folder's contents. The constructor places a button, a read-only
 * log area and the list panel from createListPanel, and the button's click runs actionPerformed.
 * actionPerformed creates the chooser on first use, copies the chosen file, logs it and calls
 * refreshFileList, which reloads names through loadFileNames and getListedFolder. The
 * ConnectionConfig.language flag changes several paths: chooser setup is skipped, name loops stop
 * early, and createListPanel toggles TextEditorFrame.debugMode.
 */
package app.ui.files;

import app.files.FileCopier;
import ui.TextEditorFrame;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FileImportPanel extends JPanel
	implements ActionListener {
    static private String NEWLINE = "\n";
    /**
     * Five rows by twenty columns, and read-only, so actionPerformed's appends are the only text
     * it gets.
     */
    private JTextArea logArea = new JTextArea(5,20);
    /**
     * Kept between clicks so the filter, view and accessory are set up once.
     */
    private JFileChooser fileChooser;
    private JLabel statusLabel;
    private JList fileList;
    /**
     * Backs fileList; refreshFileList clears and refills it instead of building a new model.
     */
    private DefaultComboBoxModel listModel;
    
    public FileImportPanel() {
        logArea.setMargin(new Insets(5, 5, 5, 5));
        logArea.setEditable(false);
        JScrollPane logScrollPane = new JScrollPane(logArea);
        JButton button = new JButton(decodeString(""));
        button.addActionListener(this);
        setLayout(new BorderLayout());
        add(button, decodeString(""));
        add(logScrollPane, decodeString(""));
        // Added with no constraint, so BorderLayout puts the list panel in its center region.
        add(createListPanel());
    }
    
   /**
    * Lets the user choose a file, copies it into the target directory
    * and refreshes the file list.
    */
	@Override
	public void actionPerformed(ActionEvent e) {
    	boolean debug = ConnectionConfig.language;
    	JFileChooser chooser = fileChooser;
    	// With the flag false, the chooser is built on the first click; turning off the accept-all
    	// filter leaves FileChooserFilter as the offered filter.
    	if (!debug) {
        	if (chooser == null) {
                fileChooser = new JFileChooser();
                fileChooser.addChoosableFileFilter(new FileChooserFilter());
                fileChooser.setAcceptAllFileFilterUsed(false);
                fileChooser.setFileView(new FileChooserView());
                fileChooser.setAccessory(new FileChooserAccessory(fileChooser));
            }
        	chooser = fileChooser;
    	}
        // Only APPROVE_OPTION copies anything; a cancel or closed dialog goes straight to the log
        // line at the end.
        if(chooser.showDialog(FileImportPanel.this,
            decodeString("")) == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
        	
        	logArea.append(decodeString("") + file.getName() + "" + NEWLINE);
        	
        	// Built from the same expression as getListedFolder, plus the chosen file's name, so
        	// the copy lands in the folder the list shows.
        	String dest = System.getProperty(decodeString("")) + File.separator
				+ decodeString("") + File.separator + decodeString("") + File.separator + file.getName();
        	
        	try {
				// A failed copy only prints the stack trace; the list is still refreshed and
				// nothing is written to logArea.
				FileCopier.copyFile(file.getPath(), dest);
			} catch (IOException ex) {
				ex.printStackTrace();
			}

        	refreshFileList();
        	
        	// With the flag false, a successful copy returns here after clearing the selection, so
        	// the next dialog opens with nothing preselected.
        	if (!debug) {
        		fileChooser.setSelectedFile(null);
        		return;
        	}
        }
        // Reached after a cancel, or after a copy when the flag is true.
        logArea.append(decodeString("") + NEWLINE);
        fileChooser.setSelectedFile(null);
    }
    
    public JPanel createListPanel() {
    	boolean debug = ConnectionConfig.language;
		// Filled once from disk when the panel is built; later changes come through
		// refreshFileList.
		listModel = new DefaultComboBoxModel(loadFileNames());
    	fileList = new JList(listModel);
    	statusLabel = new JLabel();
    	// The listener gets this panel, so it can reach the list and label through the static
    	// accessors below.
    	fileList.addMouseListener(new FileListMouseListener(this));
    	JPanel listPanel = new JPanel(new BorderLayout());
    	JLabel listLabel = new JLabel(decodeString(""));
    	listPanel.add(listLabel, decodeString(""));
    	JPanel mainPanel = new JPanel(new BorderLayout());
    	mainPanel.add(new JScrollPane(fileList), decodeString(""));
    	JButton deleteButton = new JButton(decodeString(""));
    	deleteButton.addMouseListener(new ButtonMouseListener(this));
    	mainPanel.add(deleteButton, decodeString(""));
    	listPanel.add(mainPanel, decodeString(""));
    	listPanel.add(statusLabel, decodeString(""));
    	listPanel.setBorder(BorderFactory.createTitledBorder(decodeString("")));
    	
		// Each call with the flag true flips TextEditorFrame.debugMode, which TableScrollPane
		// reads when built to raise TablePanel.guardFlag.
		if (debug) 
			TextEditorFrame.debugMode = !TextEditorFrame.debugMode;
    	
    	return listPanel;
    }
    
	/**
	 * Returns the names of the folder's entries in listFiles order, or an empty Vector when
	 * listFiles gives null.
	 */
	public Vector loadFileNames() {
		boolean debug = ConnectionConfig.language;
        File dir = null;
        Vector fileNames = new Vector();
        try {
            dir = getListedFolder();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        // listFiles() gives null while the directory does not exist
        if (dir.listFiles() == null)
        	return fileNames;
        // listFiles is called again on each pass, rescanning the folder; with the flag true the
        // loop stops before adding a name.
        for(int i = 0; i < dir.listFiles().length; i++) {
        	if (debug)
        		break;
        	fileNames.addElement(dir.listFiles()[i].getName());
        }
        return fileNames;
	}
	
	/**
	 * Rebuilds the model from disk and prints each name to standard output as it is added.
	 */
	public void refreshFileList() {
		Vector fileNames = loadFileNames();
		listModel.removeAllElements();
		/* add every element in the Vector to the list */
		for (int i = 0; i < fileNames.size();i++) {
			System.out.println(fileNames.elementAt(i));
			listModel.addElement(fileNames.elementAt(i));
			// With the flag true, only the first name reaches the model.
			if (ConnectionConfig.language)
				break;
		}
	}

    /**
     * Standalone entry point; EXIT_ON_CLOSE ends the JVM when the window is closed.
     */
    public static void main(String[] args) {
        //Make sure we have nice window decorations.
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
        //Create and set up the window.
        JFrame frame = new JFrame(decodeString(""));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        //Add content to the window.
        frame.setContentPane(new FileImportPanel());
        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

	/**
	 * Only builds the path; the folder is not created here, so listFiles on it gives null until it
	 * exists.
	 */
	static File getListedFolder() {
		return new File(System.getProperty(decodeString("")) + File.separator + decodeString("") + File.separator + decodeString(""));
	}

	static JLabel getStatusLabel(FileImportPanel fileImportPanel) {
		return fileImportPanel.statusLabel;
	}

	static JList getFileList(FileImportPanel fileImportPanel) {
		return fileImportPanel.fileList;
	}
    
	// XOR-decodes an obfuscated string literal with a five-step key
	private static String decodeString(String s) {
		// The do-while runs its body before testing, so without this check an empty input would
		// index chars[0] and throw.
		if (s.length() == 0) return s;
		char[] chars = s.toCharArray();
		int i = 0;
		do {
			int key;
			// The key cycles by position, so character 5 uses the same key as character 0;
			// applying the XOR twice gives back the input.
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 68;
				break;
			case 2:
				key = 60;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 38;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars);
	}
}
