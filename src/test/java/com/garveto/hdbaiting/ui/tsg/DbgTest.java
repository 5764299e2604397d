package com.garveto.hdbaiting.ui.tsg;

import static com.garveto.hdbaiting.ui.tsg.LibraryTestSupport.*;
import android.widget.PopupWindow;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.MainActivity;
import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        BackendServer server = startServer();
        signUp(server, RuntimeEnvironment.getApplication(), "a@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shows(main.findViewById(R.id.vp_findFragment_pager), "New arrivals");
        main.findViewById(R.id.icon_category).performClick();
        waitFor(() -> ShadowApplication.getInstance().getLatestPopupWindow() != null);
        PopupWindow w = ShadowApplication.getInstance().getLatestPopupWindow();
        waitFor(() -> true);
        System.out.println("POPUP showing=" + w.isShowing() + " h=" + w.getHeight() + " contentH=" + w.getContentView().getHeight() + " " + texts(w.getContentView()).replace('\n','|'));
        server.stop();
    }
}
