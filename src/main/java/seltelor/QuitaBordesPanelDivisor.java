package seltelor;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * Quita los bordes de un panel divisor y de su barra divisoria
 */
public class QuitaBordesPanelDivisor {

    public static void quitar(JSplitPane panelDivisor) {
        panelDivisor.setBorder(BorderFactory.createEmptyBorder());
        if (panelDivisor.getUI() instanceof BasicSplitPaneUI) {
            ((BasicSplitPaneUI) panelDivisor.getUI()).getDivider().setBorder(BorderFactory.createEmptyBorder());
        }
    }
}
