// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/All_CoReg_giveaway/All_CoReg_giveaway_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.All_CoReg_giveaway;

import androidx.fragment.app.Fragment;

public class All_CoReg_giveaway_fragment extends Fragment {
}
