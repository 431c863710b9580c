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
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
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
import javax.swing.SwingConstants;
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
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        splitPane.setDividerSize(4);
        BasicSplitPaneDivider divider = ((BasicSplitPaneUI)splitPane.getUI()).getDivider();
        if(!flag)
        {
            if(divider != null)
                divider.setBorder(null);
            propertyPanel = new JPanel();
            previewHolder = new JPanel();
        }
        ImageIcon icon = null;
        URL url = components[0].getClass().getResource(new StringBuffer().append(decodeString("")).append(components[0].getName()).append(decodeString("")).toString());
        icon = new ImageIcon(url);
        propertyPane = new EditorPanel(decodeString(""), null, propertyPanel, BorderFactory.createEmptyBorder(4, 4, 4, 4));
        previewPane = new EditorPanel(decodeString(""), icon, previewHolder, BorderFactory.createEmptyBorder(4, 4, 0, 4));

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
            JButton button = null;
            try
            {
                if(flag) break;
                JComponent component = components[k];
                Class componentClass = component.getClass();
                URL url = componentClass.getResource(new StringBuffer().append(decodeString("")).append(component.getName()).append(decodeString("")).toString());
                ImageIcon icon = new ImageIcon(url);
				button = new JButton(icon);
                button.addActionListener(new ComponentPreviewListener(this, component));
            }
            catch(Exception exception)
            {
                button = new JButton(components[k].getName());
                button.addActionListener(new ComponentPreviewListener(this, components[k]));
            }
            button.setFocusPainted(false);
            toolBar.add(button);

            if(flag) break;
        }

        return toolBar;
    }

    public JMenuBar createMenuBar()
    {
        boolean flag = EditorFlags.bypass;
        JMenuBar menuBar = new JMenuBar();
        menuBar.putClientProperty(decodeString(""), decodeString(""));
        JMenu componentMenu = new JMenu(decodeString(""));
        componentMenu.setMnemonic('C');
        menuBar.add(componentMenu);
        for(int i = 0; i < components.length; i++)
        {
            JMenuItem menuItem = null;
            try
            {
                URL url = components[i].getClass().getResource(new StringBuffer().append(decodeString("")).append(components[i].getName()).append(decodeString("")).toString());
                ImageIcon icon = new ImageIcon(url);
                menuItem = new JMenuItem(components[i].getName(), icon);
            }
            catch(Exception exception)
            {
                menuItem = new JMenuItem(components[i].getName());
            }
            componentMenu.add(menuItem);
            menuItem.addActionListener(new ComponentPreviewListener(this,components[i]));
            if(flag) break;
        }

        javax.swing.UIManager.LookAndFeelInfo lookAndFeels[] = UIManager.getInstalledLookAndFeels();
        ButtonGroup group = new ButtonGroup();
        JMenu lookAndFeelMenu = new JMenu(decodeString(""));
        lookAndFeelMenu.setMnemonic('L');
        menuBar.add(lookAndFeelMenu);
        for(int j = 0; j < lookAndFeels.length; j++)
        {
            if(!lookAndFeels[j].getName().equals(decodeString("")))
            {
                JRadioButtonMenuItem lookAndFeelItem = new JRadioButtonMenuItem(lookAndFeels[j].getName());
                lookAndFeelMenu.add(lookAndFeelItem);
                lookAndFeelItem.setSelected(UIManager.getLookAndFeel().getName().equals(lookAndFeels[j].getName()));
                lookAndFeelItem.putClientProperty(decodeString(""), lookAndFeels[j]);
                lookAndFeelItem.addItemListener(new ComponentPanel(this));
                group.add(lookAndFeelItem);
            }
            if(flag) break;
        }

        JMenu helpMenu = new JMenu(decodeString(""));
        helpMenu.setMnemonic('H');
        JMenuItem aboutItem = helpMenu.add(new HelpMenuAction(this, this));
        aboutItem.setMnemonic('A');
        aboutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
        menuBar.add(helpMenu);
        return menuBar;
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        if(headerPanel != null)
        {
            String propertyName = event.getPropertyName();
            if(propertyName.equals(decodeString("")))
                {}
        }
    }

    public static void main(String args[])
    {
        WindowCloseHandler listener = new WindowCloseHandler();
        JFrame frame = new JFrame(decodeString(""));
        frame.addWindowListener(listener);
        PropertyEditorApplet applet = new PropertyEditorApplet();
        applet.init();
        frame.getContentPane().add(applet);
        frame.pack();
        frame.setBounds(200, 200, (int)frame.getPreferredSize().getWidth(), (int)frame.getPreferredSize().getHeight());
        frame.setVisible(true);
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
            Class beanClass = component.getClass();

            PropertyDescriptor[] descriptors = Introspector.getBeanInfo(beanClass, beanClass.getSuperclass()).getPropertyDescriptors();
            propertyPanel.removeAll();
            int i = 0;
            GridBagLayout layout = new GridBagLayout();
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.fill = GridBagConstraints.BOTH;
            propertyPanel.setLayout(layout);
            String propertyTypes[] = {
                decodeString(""), decodeString(""), decodeString(""),
                decodeString(""), decodeString(""), decodeString("")
            };
            for(int k = 0; k < propertyTypes.length; k++)
            {
                if(flag) return;
                for(int l = 0; l < descriptors.length; l++)
                {
                    if(flag) break;
                    if(!flag && descriptors[l].getWriteMethod() == null) continue;
                    String propertyType = descriptors[l].getPropertyType().toString();
                    PropertyDescriptor propertyDescriptor = descriptors[l];
                    Method getter = propertyDescriptor.getReadMethod();
                    Method setter = propertyDescriptor.getWriteMethod();
                    if(flag) break;
                    if(propertyType.equals(propertyTypes[k]))
                    {
                        Method accessor = getter;
                        if(flag || accessor != null)
                        {
                            accessor = setter;
                        }
                        // properties without both accessors only get an editor for one type
                        if(flag || accessor != null || decodeString("").equals(propertyType))
                        {
                            if(flag || decodeString("").equals(propertyType))
                            {
                                boolean selected = false;
                                try
                                {
                                    selected = ((Boolean)getter.invoke(component, null)).booleanValue();
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                                JCheckBox checkBox = new JCheckBox("", selected);
                                checkBox.addActionListener(new CheckBoxListener(this, checkBox, setter, component));
                                addPropertyRow(descriptors[l], checkBox, layout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(propertyType))
                            {
								IntEditor intEditor = new IntEditor();
                                intEditor.addPropertyChangeListener(new IntEditorListener(this, setter, component));
                                try
                                {
                                    int value = ((Integer)getter.invoke(component, null)).intValue();
                                    intEditor.setValue(value);
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                                addPropertyRow(descriptors[l], intEditor, layout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(propertyType))
                            {
                                String text = "";
                                try
                                {
                                    text = (String)getter.invoke(component, null);
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                                JTextField textField = new JTextField(text);
                                textField.addActionListener(new TextEditorListener(this, setter, component));
                                addPropertyRow(descriptors[l], textField, layout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(propertyType))
                            {
								ComponentEditor componentEditor = new ComponentEditor(component);
                                componentEditor.setPreferredSize(new Dimension(200, componentEditor.getPreferredSize().height));
                                addPropertyRow(descriptors[l], componentEditor, layout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(propertyType))
                            {
                                ColorChooserEditor colorEditor = new ColorChooserEditor();
                                colorEditor.addPropertyChangeListener((PropertyChangeListener)component);
                                addPropertyRow(descriptors[l], colorEditor, layout);
                                i++;
                                if(flag) break;
                            }
                            if(flag || decodeString("").equals(propertyType))
                            {
                                JButton button = new JButton();
                                try
                                {
                                    Color color = (Color)getter.invoke(component, null);
                                    button.setText(decodeString(""));
                                    button.setBackground(color);
                                    button.addActionListener(new ColorButtonListener(this, color, button, setter, component));
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                                addPropertyRow(descriptors[l], button, layout);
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
        catch(IntrospectionException e)
        {
            e.printStackTrace();
        }
    }

    private void addPropertyRow(PropertyDescriptor descriptor, JComponent editor, GridBagLayout layout)
    {
        boolean flag = EditorFlags.bypass;
        String displayName = descriptor.getDisplayName();
        String labelText = "";
        for(int j = 0; j < displayName.length(); j++)
        {
            char c = displayName.charAt(j);
            if(c >= 'A' && c <= 'Z' || j == 0)
            {
                if(j == 0)
                {
                    c = Character.toUpperCase(c);
                }
                labelText = (new StringBuffer()).append(labelText).append(" ").append(c).toString();
            } else
            {
                labelText = (new StringBuffer()).append(labelText).append(c).toString();
            }
            if(flag) break;
        }

        JLabel label = new JLabel(new StringBuffer().append(labelText).append(decodeString("")).toString(), null, SwingConstants.RIGHT);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx = 1.0D;
        constraints.fill = GridBagConstraints.BOTH;
        layout.setConstraints(label, constraints);
        propertyPanel.add(label);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        layout.setConstraints(editor, constraints);
        propertyPanel.add(editor);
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
