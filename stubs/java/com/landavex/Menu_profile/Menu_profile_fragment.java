// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Menu_profile/Menu_profile_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Menu_profile;

import androidx.fragment.app.Fragment;

public class Menu_profile_fragment extends Fragment {
}
