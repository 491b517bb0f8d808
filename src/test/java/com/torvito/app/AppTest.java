package com.torvito.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.torvito.stub.ApiServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the screens under Robolectric against the API server replacement, started once in-process
 * and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(ApiServer.PORT);
        }
        server.reset();
    }

    /** Runs the main looper until the condition holds; answers arrive from the io thread. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps row n of the bottom chooser that is showing. */
    protected static void pick(int n) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(n).itemView);
    }

    /** Picks the first province, city and district of the area dialog that is showing and confirms. */
    protected static void pickArea() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.lv_province, R.id.lv_city, R.id.lv_district}) {
            ListView list = dialog.findViewById(id);
            list.performItemClick(null, 0, 0);
            idle();
        }
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /** Posts a call to the server the way the app does, for a test's own setup. */
    protected static String post(String name, String dynamic) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/" + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"client\":\"android\",\"token\":\"\",\"dynamic\":" + dynamic + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Real-name certifies the account and binds a card, as the certification screens do. */
    protected static void certify() throws Exception {
        post("trueNameCert", "{\"truename\":\"张三\",\"cardno\":\"11010519491231002X\"}");
        String card = "\"BankID\":1,\"BankName\":\"中国工商银行\",\"Address\":\"广东省广州市天河区\",\"ProvinceID\":440000,\"CityID\":440100,\"DisID\":440106,\"Mobile\":\"13800138000\",\"BankNo\":\"6222020200112233445\",\"OpenBankName\":\"天河支行\"";
        post("getBankCertCode", "{" + card + "}");
        post("bankCert", "{" + card + ",\"code\":\"" + server.lastCode() + "\"}");
    }
}
