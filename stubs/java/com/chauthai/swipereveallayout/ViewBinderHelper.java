// Stand-in for the swipereveallayout library's ViewBinderHelper: remembers, by an id of the
// caller's, whether each row was left open, so a recycled SwipeRevealLayout shows the state of the
// row it is bound to.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layout.setStateListener(open -> openStates.put(id, open));
        Boolean open = openStates.get(id);
        layout.restore(open != null && open);
    }
}
