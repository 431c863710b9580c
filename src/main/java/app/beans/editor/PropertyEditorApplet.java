package app.beans.editor;

import ui.TextEditorFrame;
import app.beans.widgets.ComponentEditor;
import app.beans.widgets.EditorPanel;
import app.beans.widgets.IntEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class PropertyEditorApplet extends JApplet implements PropertyChangeListener {
    private JSplitPane splitPane;
    private JPanel headerPanel;
    private JComponent[] components;
    private JPanel propertyPanel;
    private EditorPanel propertyPane;
    private EditorPanel previewPane;
    private JPanel previewHolder;
    private JToolBar toolBar;

    public void init()
    {
        boolean flag = EditorFlags.bypass;
        prepare();
        components = new JComponent[6];
        components[0] = new SampleComponentA();
        components[1] = new ColorChooserEditor();
        components[2] = new EditorFlags();
        components[3] = new SampleComponentC();
        components[4] = new SampleComponentD();
        components[5] = new IntEditor();
        ((IntEditor)components[5]).initialize();
        ((SampleComponentD)components[4]).setModel(((IntEditor)components[5]).getModel());
        ((SampleComponentD)components[4]).initialize();
        getContentPane().setLayout(new BorderLayout());
        setJMenuBar(createMenuBar());
        toolBar = createToolBar();
        getContentPane().add(toolBar, decodeString(""));
        splitPane = new JSplitPane(0);
        splitPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        splitPane.setDividerSize(4);
        BasicSplitPaneDivider basicsplitpanedivider = ((BasicSplitPaneUI)splitPane.getUI()).getDivider();
        if(!flag)
        {
            if(basicsplitpanedivider != null)
                basicsplitpanedivider.setBorder(null);
            propertyPanel = new JPanel();
            previewHolder = new JPanel();
        }
        ImageIcon imageicon = null;
        URL url = components[0].getClass().getResource(new StringBuffer().append(decodeString("")).append(components[0].getName()).append(decodeString("")).toString());
        imageicon = new ImageIcon(url);
        propertyPane = new EditorPanel(decodeString(""), null, propertyPanel, BorderFactory.createEmptyBorder(4, 4, 4, 4));
        previewPane = new EditorPanel(decodeString(""), imageicon, previewHolder, BorderFactory.createEmptyBorder(4, 4, 0, 4));

        splitPane.setBottomComponent(propertyPane);
        splitPane.setTopComponent(previewPane);
        buildPropertyEditors(components[0]);
        getContentPane().add(splitPane, decodeString(""));
        if(flag) { TextEditorFrame.debugMode = !TextEditorFrame.debugMode; return; }
    }

    public final void prepare()
    {}

    public JToolBar createToolBar()
    {
        boolean flag = EditorFlags.bypass;
        toolBar = new JToolBar();
        toolBar.putClientProperty(decodeString(""), decodeString(""));
        toolBar.setRollover(true);
        toolBar.setFloatable(false);
        for(int k = 0; k < components.length; k++)
        {
            JButton jbutton = null;
            try
            {
                if(flag) break;
                JComponent jcomponent = components[k];
                Class class1 = jcomponent.getClass();
                URL url = class1.getResource(new StringBuffer().append(decodeString("")).append(jcomponent.getName()).append(decodeString("")).toString());
                ImageIcon imageicon = new ImageIcon(url);
				jbutton = new JButton(imageicon);
                jbutton.addActionListener(new ComponentPreviewListener(this, jcomponent));
            }
            catch(Exception exception)
            {
                jbutton = new JButton(components[k].getName());
                jbutton.addActionListener(new ComponentPreviewListener(this, components[k]));
            }
            jbutton.setFocusPainted(false);
            toolBar.add(jbutton);

            if(flag) break;
        }

        return toolBar;
    }

    public JMenuBar createMenuBar()
    {
        boolean flag = EditorFlags.bypass;
        JMenuBar jmenubar = new JMenuBar();
        jmenubar.putClientProperty(decodeString(""), decodeString(""));
        JMenu jmenu = new JMenu(decodeString(""));
        jmenu.setMnemonic('C');
        jmenubar.add(jmenu);
        for(int i = 0; i < components.length; i++)
        {
            JMenuItem jmenuitem = null;
            try
            {
                URL url = components[i].getClass().getResource(new StringBuffer().append(decodeString("")).append(components[i].getName()).append(decodeString("")).toString());
                ImageIcon imageicon = new ImageIcon(url);
                jmenuitem = new JMenuItem(components[i].getName(), imageicon);
            }
            catch(Exception exception)
            {
                jmenuitem = new JMenuItem(components[i].getName());
            }
            jmenu.add(jmenuitem);
            jmenuitem.addActionListener(new ComponentPreviewListener(this,components[i]));
            if(flag) break;
        }

        javax.swing.UIManager.LookAndFeelInfo alookandfeelinfo[] = UIManager.getInstalledLookAndFeels();
        ButtonGroup buttongroup = new ButtonGroup();
        JMenu jmenu2 = new JMenu(decodeString(""));
        jmenu2.setMnemonic('L');
        jmenubar.add(jmenu2);
        for(int j = 0; j < alookandfeelinfo.length; j++)
        {
            if(!alookandfeelinfo[j].getName().equals(decodeString("")))
            {
                javax.swing.JRadioButtonMenuItem jradiobuttonmenuitem = new JRadioButtonMenuItem(alookandfeelinfo[j].getName());
                jmenu2.add(jradiobuttonmenuitem);
                jradiobuttonmenuitem.setSelected(UIManager.getLookAndFeel().getName().equals(alookandfeelinfo[j].getName()));
                jradiobuttonmenuitem.putClientProperty(decodeString(""), alookandfeelinfo[j]);
                jradiobuttonmenuitem.addItemListener(new ComponentPanel(this));
                buttongroup.add(jradiobuttonmenuitem);
            }
            if(flag) break;
        }

        JMenu jmenu4 = new JMenu(decodeString(""));
        jmenu4.setMnemonic('H');
        javax.swing.JMenuItem jmenuitem1 = jmenu4.add(new HelpMenuAction(this, this));
        jmenuitem1.setMnemonic('A');
        jmenuitem1.setAccelerator(KeyStroke.getKeyStroke(65, 2));
        jmenubar.add(jmenu4);
        return jmenubar;
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        if(headerPanel != null)
        {
            String s = propertychangeevent.getPropertyName();
            if(s.equals(decodeString("")))
                {}
        }
    }

    public static void main(String args[])
    {
        WindowCloseHandler listener = new WindowCloseHandler();
        JFrame jframe = new JFrame(decodeString(""));
        jframe.addWindowListener(listener);
        PropertyEditorApplet propertyeditorapplet = new PropertyEditorApplet();
        propertyeditorapplet.init();
        jframe.getContentPane().add(propertyeditorapplet);
        jframe.pack();
        jframe.setBounds(200, 200, (int)jframe.getPreferredSize().getWidth(), (int)jframe.getPreferredSize().getHeight());
        jframe.setVisible(true);
    }

    static void showComponent(PropertyEditorApplet applet, JComponent component)
    {
        applet.buildPropertyEditors(component);
    }

    private void buildPropertyEditors(JComponent component)
    {
        boolean flag = EditorFlags.bypass;
        try
        {
            previewHolder.removeAll();

            previewHolder.add(component);
            Class classx = component.getClass();

            PropertyDescriptor[] apropertydescriptor = Introspector.getBeanInfo(classx, classx.getSuperclass()).getPropertyDescriptors();
            propertyPanel.removeAll();
            int i = 0;
            GridBagLayout gridbaglayout = new GridBagLayout();
            GridBagConstraints gridbagconstraints = new GridBagConstraints();
            gridbagconstraints.fill = 1;
            propertyPanel.setLayout(gridbaglayout);
            String s[] = {
                decodeString(""), decodeString(""), decodeString(""),
                decodeString(""), decodeString(""), decodeString("")
            };
            for(int k = 0; k < s.length; k++)
            {
                if(flag) return;
                for(int l = 0; l < apropertydescriptor.length; l++)
                {
                    if(flag) break;
                    if(!flag && apropertydescriptor[l].getWriteMethod() == null) continue;
                    String s1 = apropertydescriptor[l].getPropertyType().toString();
                    PropertyDescriptor propertyDescriptor = apropertydescriptor[l];
                    JComponent jcomponent = component;
                    Method method = propertyDescriptor.getReadMethod();
                    Method method1 = propertyDescriptor.getWriteMethod();
                    if(flag) break;
                    if(s1.equals(s[k]))
                    {
                        Method method2 = method;
                        if(flag || method2 != null)
                        {
                            method2 = method1;
                        }
                        // properties without both accessors only get an editor for one type
                        if(flag || method2 != null || decodeString("").equals(s1))
                        {
                            if(flag || decodeString("").equals(s1))
                            {
                                boolean flag1 = false;
                                try
                                {
                                    flag1 = ((Boolean)method.invoke(component, null)).booleanValue();
                                }
                                catch(Exception exception)
                                {
                                    exception.printStackTrace();
                                }
                                JCheckBox jcheckbox = new JCheckBox("", flag1);
                                jcheckbox.addActionListener(new CheckBoxListener(this, jcheckbox, method1, jcomponent));
                                addPropertyRow(apropertydescriptor[l], jcheckbox, gridbaglayout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(s1))
                            {
								IntEditor intEditor = new IntEditor();
                                intEditor.addPropertyChangeListener(new IntEditorListener(this, method1, jcomponent));
                                try
                                {
                                    int j1 = ((Integer)method.invoke(component, null)).intValue();
                                    intEditor.setValue(j1);
                                }
                                catch(Exception exception1)
                                {
                                    exception1.printStackTrace();
                                }
                                addPropertyRow(apropertydescriptor[l], intEditor, gridbaglayout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(s1))
                            {
                                String s2 = "";
                                try
                                {
                                    s2 = (String)method.invoke(component, null);
                                }
                                catch(Exception exception2)
                                {
                                    exception2.printStackTrace();
                                }
                                JTextField jtextfield = new JTextField(s2);
                                jtextfield.addActionListener(new TextEditorListener(this, method1, jcomponent));
                                addPropertyRow(apropertydescriptor[l], jtextfield, gridbaglayout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(s1))
                            {
								ComponentEditor componentEditorx = new ComponentEditor(component);
                                componentEditorx.setPreferredSize(new Dimension(200, (int)componentEditorx.getPreferredSize().height));
                                addPropertyRow(apropertydescriptor[l], componentEditorx, gridbaglayout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(s1))
                            {
                                ColorChooserEditor colorchooserEditor = new ColorChooserEditor();
                                colorchooserEditor.addPropertyChangeListener((PropertyChangeListener)component);
                                addPropertyRow(apropertydescriptor[l], colorchooserEditor, gridbaglayout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(s1))
                            {
                                JButton jbutton = new JButton();
                                try
                                {
                                    Object obj = (Color)method.invoke(component, null);
                                    jbutton.setText(decodeString(""));
                                    jbutton.setBackground((Color)obj);
                                    jbutton.addActionListener(new ColorButtonListener(this, (Color)obj, jbutton, method1, jcomponent));
                                }
                                catch(Exception exception3)
                                {
                                    exception3.printStackTrace();
                                }
                                addPropertyRow(apropertydescriptor[l], jbutton, gridbaglayout);
                                i++;
                                if(flag) break;
                            }
                        }
                    }

                    if(flag) break;
                }

                if(flag) break;
            }

            previewPane.setTitle(component.getName());
            component.validate();
            propertyPanel.validate();
            previewHolder.validate();
        }
        catch(IntrospectionException introspectionexception)
        {
            introspectionexception.printStackTrace();
        }
    }

    private void addPropertyRow(PropertyDescriptor propertydescriptor, JComponent jcomponent, GridBagLayout gridbaglayout)
    {
        boolean flag = EditorFlags.bypass;
        String s = propertydescriptor.getDisplayName();
        String s1 = "";
        for(int j = 0; j < s.length(); j++)
        {
            char c = s.charAt(j);
            if(c >= 'A' && c <= 'Z' || j == 0)
            {
                if(j == 0)
                {
                    c = Character.toUpperCase(c);
                }
                s1 = (new StringBuffer()).append(s1).append(" ").append(c).toString();
            } else
            {
                s1 = (new StringBuffer()).append(s1).append(c).toString();
            }
            if(flag) break;
        }

        JLabel jlabel = new JLabel(new StringBuffer().append(s1).append(decodeString("")).toString(), null, 4);
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.fill = 1;
        gridbaglayout.setConstraints(jlabel, gridbagconstraints);
        propertyPanel.add(jlabel);
        gridbagconstraints.gridwidth = 0;
        gridbaglayout.setConstraints(jcomponent, gridbagconstraints);
        propertyPanel.add(jcomponent);
    }

    // XORs each character with a repeating five-value key
    private static String decodeString(String s) {
        if (s.length() == 0) return s;
        char ac[] = s.toCharArray();
        int len = ac.length;
        int j = 0;
        boolean checkEnd = len > 1;
        while (true) {
            if (checkEnd) {
                if (j >= len) {
                    return new String(ac);
                }
                checkEnd = false;
                continue;
            }
            char c = ac[j];
            char c1;
            switch (j % 5) {
                case 0:
                    c1 = '\u0069';
                    break;

                case 1:
                    c1 = '\u0005';
                    break;

                case 2:
                    c1 = '\f';
                    break;

                case 3:
                    c1 = '\u0059';
                    break;

                default:
                    c1 = '\u003d';
                    break;
            }
            ac[j] = (char)(c ^ c1);
            j++;
            checkEnd = true;
        }
    }
}
