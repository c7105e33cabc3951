// Stand-in for the sliding-up-panel library's PanelState enum.
package e8;

public enum c_2 {
    EXPANDED, COLLAPSED, DRAGGING
}
