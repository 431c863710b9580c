package app.frame;

import app.clock.ClockPanel;
import app.dialogs.ConfirmExitDialog;
import app.dialogs.TwoListDialog;
import app.gui.TrialChecker;
import app.init.ModuleLoader;
import app.main.view.MainSplitPanel;
import app.model2.Updater;
import app.network.hosts.HostResolver;
import app.store.Config;
import app.store2.EntryStore;
import app.tabs.MainTabs;
import app.ui.buttons.LayoutPanel;
import app.ui.buttons2.ClickButton;
import app.ui.calendar.CalendarContainerPanel;
import app.ui.table2.SharedInstance;
import app.ui.table2.TablePanel;
import app.crypto.EncryptedStreams2;

import ui.TextEditorFrame;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class MainFrame extends JFrame {

    public static MainFrame instance;
    public SharedInstance holder = new SharedInstance();
    static String user = null;
    static String mode = null;
    static String server = null;
    JPanel leftPanel = new JPanel(new BorderLayout());
    JPanel rightPanel = new JPanel(new BorderLayout());
    private TablePanel statusBar;
    
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu();
    JMenuItem exitItem = new JMenuItem();
    JMenu helpMenu = new JMenu();
    JMenuItem aboutItem = new JMenuItem();
    public static boolean checked;

    public MainFrame() {
        new ModuleLoader();
        instance = this;

        addWindowListener(new WindowCloseHandler(this));

        new MenuBar(this);

        JPanel leftPanel = createLeftPanel();
        JTabbedPane tabs = createTabs();
        JPanel right = createPreviewPanel();

        layoutPanels(leftPanel, tabs, right);
        setSize(1400, 1000);
        setTitle(decode(""));
        setVisible(true);

        try {
            buildMenus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void layoutPanels(JPanel leftPanel, JTabbedPane tabs, JPanel right) {
        boolean flag = checked;
        JSplitPane horizontalSplit = new JSplitPane(
                                        JSplitPane.HORIZONTAL_SPLIT,
                                        leftPanel,
                                        tabs );
        JSplitPane verticalSplit = new JSplitPane(
                                        JSplitPane.VERTICAL_SPLIT,
                                        horizontalSplit,
                                        right);
        verticalSplit.setOneTouchExpandable(true);
        verticalSplit.setDividerLocation(500);
        
        instance.getContentPane().add(verticalSplit);
        if (TextEditorFrame.debugMode) {
            checked = !flag;
        }
    }

    public JPanel createLeftPanel() {
        CalendarContainerPanel calendarPanel = new CalendarContainerPanel();
        leftPanel.add(calendarPanel, decode(""));
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(ClickButton.getInstance(), decode(""));
        buttonPanel.add(new ClockPanel(), decode(""));
        leftPanel.add(buttonPanel, decode(""));
        return leftPanel;
    }

    public JTabbedPane createTabs() {
        return new MainTabs();
    }

    public JPanel createPreviewPanel() {
        holder.mainPanel = Config.getInstance();
        return holder.mainPanel;
    }

    public JPanel createRightPanel() {
        rightPanel.add(new LayoutPanel(), decode(""));
        rightPanel.add(new MainSplitPanel(), decode(""));
        return rightPanel;
    }

    public static void main(String[] args) {
        boolean flag = checked;
        boolean licensed = checkLicense();

        launch:
        {
            if (!flag) {
                // without a license the host list dialog is shown instead
                if (!licensed) {
                    break launch;
                }
                new TrialChecker();
                licensed = TrialChecker.checkTrial(decode(""), 1728030172L);
            }
            if (!flag) {
                if (!licensed) {
                    ConfirmExitDialog exitDialog = new ConfirmExitDialog();
                    exitDialog.setVisible(true);
                    System.exit(0);
                }
                licensed = true;
            }

            JFrame.setDefaultLookAndFeelDecorated(licensed);
            JFrame frame = new MainFrame();
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            Updater updater = new Updater();
            updater.start(null);

            try {
                EntryStore.importAll();
            } catch (Exception e) {
            }

            frame.pack();
            frame.setVisible(true);
            if (!flag) {
                return;
            }
        }

        TwoListDialog listDialog = new TwoListDialog();

        new HostResolver();
        listDialog.setLeftItems(HostResolver.getLocalAddresses());
        try {
            listDialog.setRightItems(new HostResolver().getHosts());
        } catch (IOException e) {
        }

        listDialog.setHeaderText(user);
        listDialog.setFooterText(server);
        listDialog.setVisible(true);
        System.exit(0);
    }

    public static boolean checkLicense() {
        boolean flag = checked;
        BufferedReader licenseReader = new EncryptedStreams2().readEncryptedFileLines(decode(""));
        StringBuffer sb = new StringBuffer();
        String line = "";
        try {
            // reads the user, server and mode entries of the license file
            while (true) {
                line = licenseReader.readLine();
                if (line == null) {
                    licenseReader.close();
                    break;
                }
                String s = line.trim();
                boolean matches = s.startsWith(decode(""));
                if (flag) {
                    if (matches) {
                        break;
                    }
                    continue;
                }
                if (matches) {
                    StringTokenizer tokenizer = new StringTokenizer(s, "");
                    while (tokenizer.hasMoreTokens()) {
                        user = tokenizer.nextToken();
                    }
                }
                matches = s.startsWith(decode(""));
                if (matches) {
                    StringTokenizer tokenizer = new StringTokenizer(s, "");
                    while (tokenizer.hasMoreTokens()) {
                        server = tokenizer.nextToken();
                    }
                }
                matches = s.startsWith(decode(""));
                if (matches) {
                    StringTokenizer tokenizer = new StringTokenizer(s, "");
                    while (tokenizer.hasMoreTokens()) {
                        mode = tokenizer.nextToken();
                    }
                }
            }

            boolean status = mode.equalsIgnoreCase(decode(""));
            if (flag) {
                return status;
            }
            if (status) {
                return true;
            }
            new HostResolver();
            if (HostResolver.hasLocalAddress(user)) {
                HostResolver hostResolver = new HostResolver();
                if (hostResolver.isHostListed(server)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void buildMenus() throws Exception {
        setJMenuBar(menuBar);
        fileMenu.setText(decode(""));
        exitItem.setText(decode(""));
        exitItem.addActionListener(new ExitListener(this));
        helpMenu.setText(decode(""));
        aboutItem.setText(decode(""));
        aboutItem.addActionListener(new AboutListener(this));
        
        menuBar.add(fileMenu);
        menuBar.add(helpMenu);
        fileMenu.add(exitItem);
        helpMenu.add(aboutItem);
    }

    public void onExit(ActionEvent actionEvent) {
        System.exit(0);
    }

    public void onAbout(ActionEvent actionEvent) {
        new app.dialogs.InfoDialog2().setVisible(true);
    }
    
    // XOR-decodes an obfuscated string literal with a five-character key
    private static String decode(String cipherText) {
        if (cipherText.length() == 0) return cipherText;
        char[] chars = cipherText.toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            char encoded = chars[i];
            char c = (char)( encoded  ^ ((i % 5) == 0 ? '\u001d' : ((i % 5) == 1 ? '\u000e' : ((i % 5) == 2 ? 'C' : ((i % 5) == 3 ? '\u0010' : 'r')))) );
            chars[i] = c;
            i += 1;
        } while (i < length);
        return new String(chars);
    }

}
