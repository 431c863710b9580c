/*
 * A Swing window that browses and edits entries from four settings stores and shows several panels
 * built from config readers. A tree on the left lists the names of the current store's entries,
 * and a scrolled content panel on the right holds the editor panel for the current mode. Each load
 * method sets mode, clears the panel and tree, creates a fresh store and fills the tree from it. A
 * tree click then builds an editor filled with the selected entry's properties, and onApply
 * deletes that entry and reloads. The static guardFlag, read once at the start of most routines,
 * cuts each routine's pass short.
 */
package app.config6;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import app.net.ip.XmlNode;
import app.tree.ui.PageTree;
import app.layout.CenteredFlowLayout;

public class MainFrame extends JFrame {
  /**
   * Each store field is replaced with a new instance whenever its source is loaded, so any editor
   * panel built earlier still points at the old instance.
   */
  EntryManager firstLoader;
  AccountStore secondLoader;
  XmlSettingsStoreAlt thirdLoader;
  XmlSettingsStore fourthLoader;
  // Shared guard; when set, the list and panel routines take a shortened path
  public static boolean guardFlag;
  /**
   * These four editor fields are assigned only in onTreeClick, and saveAll calls methods on them,
   * so saveAll needs an earlier tree click in the same mode or it dereferences null.
   */
  AccountEditPanel sourcePanel;
  ConnectionSettingsPanel listPanel;
  ProfileEditPanel detailPanel;
  AccountFormPanel viewPanel;
  /**
   * Name of the tree node last read by onTreeClick or onApply; the fourth-store branch of
   * onTreeClick can reuse a stale value when the guard is set.
   */
  String selectedName;
  /**
   * Set by every load and show method; onTreeClick, showModePanels, onApply and saveAll compare it
   * case-insensitively, in a fixed order, to pick the store and panel type to use.
   */
  String mode = "";
  JPanel mainPanel = new JPanel();
  JScrollPane treeScroll = new JScrollPane();
  BorderLayout treeLayout = new BorderLayout();
  PageTree treeView = new PageTree();
  /**
   * Searched by the three find methods, which cast each element to XmlNode.
   */
  Vector entries, secondEntries, thirdEntries;
  JPopupMenu popupMenu = new JPopupMenu();
  JMenuItem popupItem = new JMenuItem();
  JPanel filterPanel = new JPanel();
  BorderLayout mainLayout = new BorderLayout();
  JPanel buttonPanel = new JPanel();
  JButton resetButton = new JButton();
  JButton addButton = new JButton();
  JButton refreshButton = new JButton();
  JPanel contentPanel = new JPanel();
  Border outerBorder, innerBorder, frameBorder;
  TitledBorder outerTitle, innerTitle, frameTitle;
  JScrollPane contentScroll = new JScrollPane();
  BorderLayout panelLayout = new BorderLayout();
  JPanel centerPanel = new JPanel();
  BorderLayout contentLayout = new BorderLayout();
  CenteredFlowLayout contentGrid = new CenteredFlowLayout();
  JToolBar toolBar = new JToolBar();
  JButton reloadButton = new JButton();
  JButton extraButton = new JButton();
  /**
   * Grows by one element for each addProperties call.
   */
  Vector properties = new Vector();
  JButton importButton = new JButton();
  JButton exportButton = new JButton();
  JButton saveAllButton = new JButton();
  JButton settingsButton = new JButton();
  JButton viewButton = new JButton();
  JButton helpButton = new JButton();
  JButton exitButton = new JButton();
  JToolBar subToolBar = new JToolBar();
  FlowLayout toolFlowLayout = new FlowLayout();
  JPanel toolPanel = new JPanel();
  /**
   * Each icon path joins a system property value and two further segments with the platform
   * separator; initComponents builds every icon again the same way before any button takes it.
   */
  ImageIcon viewIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon openIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon settingsIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon saveAllIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon reloadIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon exitIcon = new ImageIcon(System.getProperty(MainFrame.decodeString(""))
      + File.separator + MainFrame.decodeString("")
      + File.separator + MainFrame.decodeString(""));
  ImageIcon importIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon exportIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  ImageIcon helpIcon = new ImageIcon(System.getProperty(MainFrame
      .decodeString(""))
      + File.separator
      + MainFrame.decodeString("") + File.separator + MainFrame
      .decodeString(""));
  FlowLayout panelFlow = new FlowLayout();
  JMenuBar menuBar = new JMenuBar();
  JMenu fileMenu = new JMenu();
  JMenuItem openMenuItem = new JMenuItem();
  JMenuItem exitMenuItem = new JMenuItem();

  /**
   * If initComponents throws, the trace is printed and the frame is still returned, but the window
   * listener is never added because that call comes after initComponents in the try.
   */
  public MainFrame() throws HeadlessException {
    try {
      initComponents();
      addWindowListener(new WindowCloseAdapter(this));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Closing the window ends the whole JVM with status 0, not just this frame.
   */
  public void onWindowClosing(WindowEvent event) {
    System.exit(0);
  }

  /**
   * Vector.add accepts duplicates and null, so every call appends exactly one element.
   */
  public void addProperties(Properties props) {
    properties.add(props);
  }

  /**
   * The 750 by 500 size set here replaces the 700 by 500 size that initComponents sets.
   */
  public static void main(String[] args) throws HeadlessException {
    MainFrame frame = new MainFrame();
    frame.setSize(750, 500);
    frame.setVisible(true);
  }

  /**
   * Builds icons and borders, wires one listener object per control (each given this frame), then
   * nests the panels: tree scroll, center panel with filter panel, scrolled content panel, and a
   * button row.
   */
  private void initComponents() throws Exception {
    System.getProperty(decodeString(""));
    viewIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    openIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    settingsIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    saveAllIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    reloadIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    exitIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    importIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    exportIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    helpIcon = new ImageIcon(System.getProperty(decodeString(""))
        + File.separator + decodeString("") + File.separator
        + decodeString(""));
    // All three titled borders share one etched style, a white highlight with a gray shadow of RGB
    // 148, 145, 140.
    outerBorder = BorderFactory.createEtchedBorder(
        Color.white,
        new Color(
            148,
            145,
            140));
    outerTitle = new TitledBorder(outerBorder, decodeString(""));
    innerBorder = BorderFactory.createEtchedBorder(
        Color.white,
        new Color(
            148,
            145,
            140));
    innerTitle = new TitledBorder(
        innerBorder,
        decodeString(""));
    frameBorder = BorderFactory.createEtchedBorder(
        Color.white,
        new Color(
            148,
            145,
            140));
    frameTitle = new TitledBorder(
        frameBorder,
        decodeString(""));
    mainPanel.setLayout(mainLayout);
    centerPanel.setLayout(panelLayout);
    refreshButton.setText(decodeString(""));
    refreshButton.addActionListener(new MainWindowEditListener(this));
    treeView.addMouseListener(new MouseClickAdapter(this));
    popupItem.setText(decodeString(""));
    popupItem.addActionListener(new MainWindowActionListener(this));
    resetButton.setText(decodeString(""));
    resetButton.addActionListener(new ResetButtonListener(this));
    filterPanel.setLayout(contentLayout);
    filterPanel.setBorder(frameTitle);
    contentPanel.setLayout(contentGrid);
    // The content panel lays out its editor panels with CenteredFlowLayout in centered mode.
    contentGrid.setCentered(true);
    addButton.setText(decodeString(""));
    addButton.addActionListener(new AddButtonListener(this));
    toolPanel.setLayout(toolFlowLayout);
    reloadButton.setToolTipText(decodeString(""));
    reloadButton.setIcon(reloadIcon);
    reloadButton.addActionListener(new ReloadButtonListener(this));
    exportButton.setToolTipText(decodeString(""));
    exportButton.setIcon(exportIcon);
    exportButton.addActionListener(new ExportButtonListener(this));
    importButton.setToolTipText(decodeString(""));
    importButton.setIcon(importIcon);
    importButton.addActionListener(new ThirdSourceActionListener(this));
    settingsButton.setToolTipText(decodeString(""));
    settingsButton.setIcon(settingsIcon);
    settingsButton.addActionListener(new SettingsButtonListener(this));
    viewButton.setToolTipText(decodeString(""));
    viewButton.setIcon(viewIcon);
    viewButton.addActionListener(new ViewActionListener(this));
    helpButton.setToolTipText(decodeString(""));
    helpButton.setIcon(helpIcon);
    helpButton.addActionListener(new HelpActionListener(this));
    exitButton.setToolTipText(decodeString(""));
    exitButton.setIcon(exitIcon);
    exitButton.addActionListener(new ExitActionListener(this));
    // With this set, the focused component's InputVerifier is consulted before this button can
    // take focus.
    saveAllButton.setVerifyInputWhenFocusTarget(true);
    saveAllButton.setToolTipText(decodeString(""));
    saveAllButton.setIcon(saveAllIcon);
    saveAllButton.addActionListener(new SaveAllButtonListener(this));
    toolFlowLayout.setAlignment(FlowLayout.LEFT);
    fileMenu.setText(decodeString(""));
    openMenuItem.setText(decodeString(""));
    exitMenuItem.setText(decodeString(""));
    exitMenuItem.addActionListener(new ExitActionListener(this));
    setJMenuBar(menuBar);
    getContentPane().add(mainPanel, decodeString(""));
    mainPanel.add(treeScroll, decodeString(""));
    // Adding to the viewport makes treeView the scroll pane's view; contentPanel is placed the
    // same way and is detached and re-added by the panel routines.
    treeScroll.getViewport().add(treeView, null);
    mainPanel.add(centerPanel, decodeString(""));
    centerPanel.add(filterPanel, decodeString(""));
    filterPanel.add(contentScroll, decodeString(""));
    contentScroll.getViewport().add(contentPanel, null);
    mainPanel.add(buttonPanel, decodeString(""));
    buttonPanel.add(resetButton, null);
    buttonPanel.add(addButton, null);
    buttonPanel.add(refreshButton, null);
    popupMenu.add(popupItem);
    // The tree is handed its popup menu; the single item in it fires MainWindowActionListener.
    treeView.setPopupMenu(popupMenu);
    setTitle(decodeString(""));
    treeView.setRoot(decodeString(""));
    // The tree starts with one root and one entry before any store is loaded.
    treeView.addEntry(decodeString(""), decodeString(""), decodeString(""));
    setSize(new Dimension(700, 500));
    // The tool panel is added to the content pane here, before its toolbars are filled; Swing lets
    // children be added after the container is placed.
    layoutToolbar();
    toolBar.add(saveAllButton, null);
    toolBar.add(reloadButton, null);
    toolBar.add(exitButton, null);
    toolBar.add(importButton, null);
    toolBar.add(exportButton, null);
    toolPanel.add(subToolBar, null);
    subToolBar.add(viewButton, null);
    subToolBar.add(settingsButton, null);
    subToolBar.add(helpButton, null);
    toolPanel.add(toolBar, null);
    menuBar.add(fileMenu);
    fileMenu.add(openMenuItem);
    fileMenu.addSeparator();
    fileMenu.add(exitMenuItem);
  }

  /**
   * Empties the tree and revalidates it; every load and show method calls this before adding
   * nodes.
   */
  void refreshTree() {
    treeView.clear();
    treeView.clearChildren();
    treeView.revalidate();
    treeView.validate();
  }

  /**
   * Revalidates the tree, then places toolPanel in the content pane under a layout constraint.
   */
  void layoutToolbar() {
    treeView.revalidate();
    treeView.validate();
    getContentPane().add(toolPanel, decodeString(""));
  }

  /**
   * Returns the first node in entries whose attribute equals name, or null when none matches; a
   * null attribute value throws on equals. With the guard set it reads only element zero and
   * returns null.
   */
  public XmlNode findEntry(String name) {
    boolean guard = guardFlag;
    int index = 0;

    while (index < entries.size()) {
      XmlNode result = (XmlNode) entries.elementAt(index);
      // The index advances only in the unguarded branch, and the guarded branch always breaks, so
      // the loop ends in either case.
      if (!guard) {
        String nodeName = (String) result.getAttributes().get(
            decodeString(""));
        if (nodeName.equals(name)) {
          return result;
        }
        index++;
      }
      if (guard) {
        break;
      }
    }
    return null;
  }

  /**
   * Same search over secondEntries; here the attribute is read before the guard test, so with the
   * guard set element zero's attribute is still fetched.
   */
  public XmlNode findSecondEntry(String name) {
    boolean guard = guardFlag;
    int index = 0;

    while (index < secondEntries.size()) {
      XmlNode entry = (XmlNode) secondEntries.elementAt(index);
      String attrValue = (String) entry.getAttributes().get(
          decodeString(""));
      if (!guard) {
        if (attrValue.equals(name)) return entry;
        index++;
      }
      if (guard) {
        break;
      }
    }
    return null;
  }

  /**
   * Same search over thirdEntries, matching on title.
   */
  public XmlNode findThirdEntry(String title) {
    boolean guard = guardFlag;
    int i = 0;

    while (i < thirdEntries.size()) {
      XmlNode node = (XmlNode) thirdEntries.elementAt(i);
      String attrValue = (String) node.getAttributes().get(
          decodeString(""));
      if (!guard) {
        if (attrValue.equals(title)) {
          return node;
        }
        i++;
      }
      if (guard) {
        break;
      }
    }
    return null;
  }

  /**
   * Removes every JPanel child of contentPanel while leaving other children, and detaches
   * contentPanel from the scroll viewport; the caller must re-add it. With the guard set it
   * returns before removing anything and before revalidating.
   */
  private void removeContentPanels() {
    boolean flag = guardFlag;
    // The children are copied to an array first, so removing them inside the loop does not shift
    // the indices being walked.
    java.awt.Component[] comps = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();

    int i = 0;
    while (i < comps.length) {
      if (flag)
        return;

      if (comps[i] instanceof JPanel) {
        contentPanel.remove(comps[i]);
      }

      i++;
      if (flag)
        break;
    }

    contentPanel.revalidate();
  }

  /**
   * Rebuilds the content area for the tree node just clicked, creating the editor panel for the
   * current mode and loading it with that entry's properties from the matching store.
   */
  void onTreeClick(MouseEvent event) {
    boolean flag = guardFlag;
    java.awt.Component[] comps = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();
    boolean isMode = false;
    boolean interrupted = false;

    // Without the guard, every JPanel child is removed, and isMode ends holding the test for the
    // last child, but it is overwritten before it is used.
    for (int i = 0; i < comps.length; i++) {
      isMode = comps[i] instanceof JPanel;
      if (flag) {
        // with the guard set, the first component's check decides the last step
        interrupted = true;
        break;
      }

      if (isMode) {
        contentPanel.remove(comps[i]);
      }
    }

    // With the guard set and no children at all, the loop never runs, so execution reaches this
    // block and returns early, leaving contentPanel detached from the viewport.
    if (!interrupted) {
      contentPanel.revalidate();

      if (flag) {
        return;
      }

      // The event source is cast to PageTree, so this handler only works for mouse events raised
      // by a PageTree.
      PageTree tree = (PageTree) event.getSource();

      // With nothing selected, the emptied panel is re-attached and no editor is built.
      if (tree.getSelectedData() == null) {
        contentScroll.getViewport().add(contentPanel, null);
        return;
      }

      selectedName = treeView.getSelectedData().getName();
      // Each comparison reads mode afresh; a match adds one panel, so if two comparison strings
      // are equal, two panels are added.
      isMode = mode.equalsIgnoreCase(decodeString(""));

      if (isMode) {
        listPanel = new ConnectionSettingsPanel();
        listPanel.setListener(secondLoader);
        listPanel.loadSettings(secondLoader
            .getProperties(selectedName));
        contentPanel.add(listPanel, null);
      }

      isMode = mode.equalsIgnoreCase(decodeString(""));

      if (isMode) {
        sourcePanel = new AccountEditPanel();
        sourcePanel.setOwner(firstLoader);
        sourcePanel.loadSettings(firstLoader
            .getEntryProperties(selectedName));
        contentPanel.add(sourcePanel, null);
      }

      isMode = mode.equalsIgnoreCase(decodeString(""));

      if (isMode) {
        detailPanel = new ProfileEditPanel();
        detailPanel.setOwner(thirdLoader);
        detailPanel.loadSettings(thirdLoader
            .getProperties(selectedName));
        contentPanel.add(detailPanel, null);
      }

      // The fourth comparison is evaluated inside the block but acted on below, which is also
      // where the guarded path lands.
      isMode = (mode.equalsIgnoreCase(decodeString("")));
    }

    if (isMode) {
      viewPanel = new AccountFormPanel();
      viewPanel.setParent(fourthLoader);
      viewPanel.loadSettings(fourthLoader
          .getProperties(selectedName));
      contentPanel.add(viewPanel, null);
    }

    // Re-attaching contentPanel makes the rebuilt panels visible again in the scroll pane.
    contentScroll.getViewport().add(contentPanel, null);
  }

  /**
   * Same removal as removeContentPanels. After it runs, contentPanel stays detached from the
   * viewport, so onShowContent leaves the scroll area empty until another routine re-adds it.
   */
  public void clearContentPanels() {
    boolean guard = guardFlag;
    java.awt.Component[] children = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();

    int index = 0;
    while (index < children.length) {
      if (guard)
        return;

      boolean isPanel = children[index] instanceof JPanel;
      if (isPanel)
        contentPanel.remove(children[index]);

      index++;
    }

    contentPanel.revalidate();
  }

  /**
   * Adds one blank editor for the current mode, wired to its store but given no loaded settings,
   * then re-attaches contentPanel. These panels go into locals, not the editor fields.
   */
  public void showModePanels() {
    boolean flag = guardFlag;
    boolean check = mode.equalsIgnoreCase(decodeString(""));

    if (!flag) {
      if (check) {
        ConnectionSettingsPanel settingsPanel = new ConnectionSettingsPanel();
        settingsPanel.setListener(secondLoader);
        contentPanel.add(settingsPanel, null);
      }

      check = mode.equalsIgnoreCase(decodeString(""));
    }

    if (!flag) {
      if (check) {
        AccountEditPanel panel = new AccountEditPanel();
        panel.setOwner(firstLoader);
        contentPanel.add(panel, null);
      }

      check = mode.equalsIgnoreCase(decodeString(""));
    }

    if (!flag) {
      if (check) {
        ProfileEditPanel profilePanel = new ProfileEditPanel();
        profilePanel.setOwner(thirdLoader);
        contentPanel.add(profilePanel, null);
      }

      check = mode.equalsIgnoreCase(decodeString(""));
    }

    // With the guard set, check still holds the first comparison from the top, and it alone
    // decides whether the fourth-store form is added.
    if (check) {
      AccountFormPanel formPanel = new AccountFormPanel();
      formPanel.setParent(fourthLoader);
      contentPanel.add(formPanel, null);
    }

    contentScroll.getViewport().add(contentPanel, null);
  }

  void onShowContent(ActionEvent e) {
    clearContentPanels();
  }

  /**
   * Clearing before showModePanels keeps one blank editor instead of stacking a new one beside the
   * old.
   */
  void onReloadContent(ActionEvent evt) {
    clearContentPanels();
    showModePanels();
  }

  /**
   * Deletes the selected entry from the store that matches mode, then reloads that store into the
   * tree and content area.
   */
  void onApply(ActionEvent event) {
    boolean flag = guardFlag;

    if (!flag) {
      if (treeView.getSelectedData() == null) {
        return;
      }

      selectedName = treeView.getSelectedData().getName();
    }

    // Each load call below reassigns mode, so the comparisons after it test the mode that load
    // set, not the one in force on entry.
    boolean check = mode.equalsIgnoreCase(decodeString(""));

    if (!flag) {
      if (check) {
        firstLoader.removeEntry(selectedName);
        ActionEvent evt = new ActionEvent(decodeString(""), 1, decodeString(""));
        loadFirstSource(evt);
      }

      check = mode.equalsIgnoreCase(decodeString(""));
    }

    if (!flag) {
      if (check) {
        secondLoader.removeEntry(selectedName);
        ActionEvent evt = new ActionEvent(decodeString(""), 1, decodeString(""));
        loadSecondSource(evt);
      }

      check = mode.equalsIgnoreCase(decodeString(""));
    }

    if (!flag) {
      if (check) {
        thirdLoader.removeEntry(selectedName);
        ActionEvent evt = new ActionEvent(decodeString(""), 1, decodeString(""));
        loadThirdSource(evt);
      }

      check = (mode.equalsIgnoreCase(decodeString("")));
    }

    // Unguarded, the method returns here unless the last comparison matched; guarded, it skips
    // every removal and falls straight through to reloading the fourth store.
    if (!flag) {
      if (!check)
        return;

      fourthLoader.removeEntry(selectedName);
    }

    ActionEvent reloadEvent = new ActionEvent(decodeString(""), 1, decodeString(""));
    loadFourthSource(reloadEvent);
  }

  /**
   * Loads the first store from scratch, adding one tree entry per record keyed by a named
   * property. It then shows the blank editor for the new mode.
   */
  void loadFirstSource(ActionEvent event) {
    boolean flag = guardFlag;
    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    // A fresh EntryManager replaces the old one, so panels built earlier keep the previous
    // instance.
    firstLoader = new EntryManager();
    Vector list = firstLoader.listEntries();

    for (int i = 0; i < list.size(); i++) {
      Properties props = (Properties) list.elementAt(i);
      String key = props.getProperty(decodeString(""));
      // The property value is passed as both the second and third argument to addEntry; a record
      // lacking the property passes null for both.
      treeView.addEntry(decodeString(""), key, key);
      // With the guard set only the first record is added, and the method returns before
      // onReloadContent, so contentPanel stays detached; an empty list skips the loop and always
      // reaches the reload.
      if (flag)
        return;
    }

    onReloadContent(null);
  }

  /**
   * Calls enableFields on the editor field for the current mode; those fields come only from
   * onTreeClick.
   */
  void saveAll(ActionEvent e) {
    boolean flag = guardFlag;
    boolean check = mode.equalsIgnoreCase(decodeString(""));

    // Each branch leaves check holding the comparison that the next step tests, so the order of
    // these reassignments decides which panels are touched.
    if (!flag) {
      if (check) {
        sourcePanel.enableFields();
        check = mode.equalsIgnoreCase(decodeString(""));
      } else {
        check = mode.equalsIgnoreCase(decodeString(""));

        if (check) {
          listPanel.enableFields();
        }

        check = mode.equalsIgnoreCase(decodeString(""));
      }

      if (check) {
        listPanel.enableFields();
      }

      check = mode.equalsIgnoreCase(decodeString(""));

      if (check) {
        detailPanel.enableFields();
      }

      check = mode.equalsIgnoreCase(decodeString(""));
    }

    // With the guard set, check still holds the first comparison, and it alone decides whether
    // viewPanel is enabled.
    if (!check)
      return;

    viewPanel.enableFields();
  }

  /**
   * Same sequence as loadFirstSource, reading records from a fresh AccountStore.
   */
  void loadSecondSource(ActionEvent evt) {
    boolean flag = guardFlag;
    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    secondLoader = new AccountStore();
    Vector list = secondLoader.getEntries();
    for (int idx = 0; idx < list.size(); idx++) {
      Properties props = (Properties) list.elementAt(idx);
      String title = props.getProperty(decodeString(""));
      treeView.addEntry(decodeString(""), title, title);
      if (flag)
        return;
    }

    onReloadContent(null);
  }

  /**
   * Switches mode, clears panels and tree, and then shows one LogExportPanel filled from
   * AppletFallbackConfigReader's properties.
   */
  void showHelpPanel(ActionEvent e) {
    boolean flag = guardFlag;
    int i = 0;

    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    // The second removal pass sees only what removeContentPanels left: non-JPanel children, or
    // every child when the guard made it return early.
    java.awt.Component[] comps = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();

    while (i < comps.length && !flag) {
      if (comps[i] instanceof JPanel) {
        contentPanel.remove(comps[i]);
      }

      i++;
    }

    // an interrupted pass skips the revalidation
    if (i >= comps.length) {
      contentPanel.revalidate();
    }

    // The new panel is added and contentPanel re-attached even when the guard cut the removal
    // short.
    AppletFallbackConfigReader reader = new AppletFallbackConfigReader();
    Properties props = reader.readProperties();
    LogExportPanel logPanel = new LogExportPanel();
    logPanel.loadSettings(props);
    contentPanel.add(logPanel, null);
    contentScroll.getViewport().add(contentPanel, null);
  }

  /**
   * Unlike the first two loaders, this one calls setRoot before each entry, so the root is reset
   * once per record.
   */
  void loadThirdSource(ActionEvent event) {
    boolean flag = guardFlag;
    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    thirdLoader = new XmlSettingsStoreAlt();
    Vector list = thirdLoader.listAll();
    for (int i = 0; i < list.size(); i++) {
      Properties props = (Properties) list.elementAt(i);
      String key = props.getProperty(decodeString(""));
      treeView.setRoot(decodeString(""));
      treeView.addEntry(decodeString(""), key, key);

      if (flag) {
        return;
      }
    }
    onReloadContent(null);
  }

  /**
   * Same clearing sequence as showHelpPanel, then shows a ProfileSettingsPanel filled from
   * AppletConfigReader.
   */
  void showSettingsPanel(ActionEvent e) {
    boolean flag = guardFlag;
    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    java.awt.Component[] comps = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();
    int idx = 0;

    while (idx < comps.length && !flag) {
      if (comps[idx] instanceof JPanel) {
        contentPanel.remove(comps[idx]);
      }

      idx++;
    }

    if (idx >= comps.length) {
      contentPanel.revalidate();
    }

    ProfileSettingsPanel panel = new ProfileSettingsPanel();
    AppletConfigReader reader = new AppletConfigReader();
    Properties props = reader.readProperties();
    panel.loadSettings(props);
    contentPanel.add(panel, null);
    contentScroll.getViewport().add(contentPanel, null);
  }

  /**
   * Same clearing sequence, then shows a DatabaseSettingsPanel filled from AppletQuadConfigReader.
   */
  void showViewPanel(ActionEvent e) {
    boolean flag = guardFlag;
    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    java.awt.Component[] comps = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();

    int i = 0;

    while (i < comps.length && !flag) {
      if (comps[i] instanceof JPanel) {
        contentPanel.remove(comps[i]);
      }

      i++;
    }

    if (i >= comps.length) {
      contentPanel.revalidate();
    }

    DatabaseSettingsPanel cfgPanel = new DatabaseSettingsPanel();
    AppletQuadConfigReader reader = new AppletQuadConfigReader();
    Properties props = reader.readProperties();
    cfgPanel.loadSettings(props);
    contentPanel.add(cfgPanel, null);
    contentScroll.getViewport().add(contentPanel, null);

  }

  /**
   * Same clearing sequence, then shows a ServerConfigPanel filled from AppletTripleConfigReader;
   * the component count is read once into len before the loop.
   */
  void showExportPanel(ActionEvent e) {
    boolean flag = guardFlag;
    ServerConfigPanel panel = null;

    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    java.awt.Component[] comps = contentPanel.getComponents();
    contentScroll.getViewport().remove(contentPanel);
    contentScroll.revalidate();

    int len = comps.length;

    int counter = 0;
    while (counter < len && !flag) {
      if (comps[counter] instanceof JPanel) {
        contentPanel.remove(comps[counter]);
      }

      counter++;
    }

    if (counter >= len) {
      contentPanel.revalidate();
    }

    panel = new ServerConfigPanel();
    AppletTripleConfigReader reader = new AppletTripleConfigReader();
    Properties props = reader.readProperties();
    panel.loadSettings(props);
    contentPanel.add(panel, null);
    contentScroll.getViewport().add(contentPanel, null);
  }

  void onEmptyAction(ActionEvent e) {
    // noop
  }

  /**
   * Same as loadThirdSource but over a fresh XmlSettingsStore; onApply calls it to reload after a
   * removal.
   */
  void loadFourthSource(ActionEvent event) {
    boolean flag = guardFlag;
    mode = decodeString("");
    removeContentPanels();
    refreshTree();
    fourthLoader = new XmlSettingsStore();
    Vector list = fourthLoader.listEntries();

    for (int index = 0; index < list.size(); index++) {
      Properties props = (Properties) list.elementAt(index);
      String key = props.getProperty(decodeString(""));
      treeView.setRoot(decodeString(""));
      treeView.addEntry(decodeString(""), key, key);

      if (flag)
        return;
    }
    onReloadContent(null);
  }

  /**
   * Shared by the exit button and the exit menu item; it ends the JVM at once.
   */
  void onExit(ActionEvent e) {
    System.exit(0);
  }

  /**
   * Applying the same XOR twice restores the input, so this one routine both encodes and decodes
   * strings.
   */
  private static String decodeString(String src) {
    // The do-while below always runs at least once and would index past an empty array, so empty
    // input is returned unchanged here.
    if (src.length() == 0) return src;
    char[] cs = src.toCharArray();
    int l = cs.length;
    int idx = 0;

    // XOR every character with a repeating five-value key
    do {
      int k;
      // The key slot is idx mod 5; for example, index 7 uses slot 2, key 70, and a character 'A'
      // (65) at index 0 becomes 65 XOR 87 = 22.
      switch (idx % 5) {
        case 0:
          k = 87;
          break;
        case 1:
          k = 74;
          break;
        case 2:
          k = 70;
          break;
        case 3:
          k = 3;
          break;
        default:
          k = 38;
          break;
      }
      cs[idx] = (char) (cs[idx] ^ k);
      idx++;
    } while (idx < l);
    return new String(cs);
  }
}
