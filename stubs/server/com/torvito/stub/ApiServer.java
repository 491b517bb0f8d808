/*
 * Replacement of the app's API server, which can't be had, for running and
 * testing the app on this machine. Every call is POST /<name> with a JSON body
 * {"client":"android","token":"...","dynamic":{...}}; every answer is a JSON
 * object {result, message, [data | list]}. Any token stands for the one
 * account of the data file. State lives in memory; reset() reloads it.
 */
package com.torvito.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ApiServer {
    public static final int PORT = 8866;
    public static final String DATA = "stubs/server/data.json";

    private static final Set<String> CALLS = new HashSet<String>(Arrays.asList(
            "getMemberInfo", "trueNameCert", "idCardCert", "commitMemberInfo", "getTermInfo",
            "getProvinceArea", "getBankInfo", "getBankCertCode", "bankCert", "getMyBankInfo",
            "bankCertPay", "youPayStatus", "getLoanTime", "getSinglePage", "getLoanMoneyInfo",
            "loanApplyRenew", "getLoanProductList"));
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String dataPath;
    private HttpServer http;
    private JsonObject data;
    private String trueName, cardNo, lastCode;
    private JsonObject face, member, card;
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<Integer, JsonObject> renewals = new HashMap<Integer, JsonObject>();
    private final Map<String, Integer> payments = new HashMap<String, Integer>();
    private int nextRenewal;

    /** A refusal: answered as result 0 with this message. */
    private static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    private ApiServer(String dataPath) {
        this.dataPath = dataPath;
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, DATA);
    }

    public static ApiServer start(int port, String dataPath) throws IOException {
        final ApiServer s = new ApiServer(dataPath);
        s.reset();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", ex -> s.handle(ex));
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() {
        try (Reader r = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataPath + ": " + e, e);
        }
        trueName = cardNo = lastCode = null;
        face = member = card = null;
        codes.clear();
        renewals.clear();
        payments.clear();
        nextRenewal = 1001;
    }

    public synchronized String lastCode() {
        return lastCode;
    }

    public synchronized void markPaid(int loanid, int type) {
        payments.put(type + ":" + loanid, 3);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, args.length > 1 ? args[1] : DATA);
        System.out.println("API server on http://127.0.0.1:" + port + "/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (!CALLS.contains(name)) {
                send(ex, 404, "{\"result\":0,\"message\":\"not found\"}");
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "{\"result\":0,\"message\":\"POST only\"}");
                return;
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            send(ex, 200, GSON.toJson(answer(name, new String(body, StandardCharsets.UTF_8))));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private synchronized JsonObject answer(String name, String body) {
        try {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonElement dyn = req.get("dynamic");
            JsonObject d = dyn == null || dyn.isJsonNull() ? new JsonObject() : dyn.getAsJsonObject();
            return call(name, d);
        } catch (Refused e) {
            return reply(0, e.getMessage());
        } catch (RuntimeException e) { // bad JSON, wrong types, unparsable numbers
            return reply(0, "参数错误");
        }
    }

    private static JsonObject reply(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject reply(String message, String key, JsonElement value) {
        JsonObject o = reply(1, message);
        o.add(key, value);
        return o;
    }

    // ---- calls ----

    private JsonObject call(String name, JsonObject d) {
        if (name.equals("getMemberInfo")) {
            JsonObject m = new JsonObject();
            if (trueName != null) {
                m.addProperty("TrueName", trueName);
                m.addProperty("CardNo", cardNo);
            }
            m.addProperty("Mobile", data.get("Mobile").getAsString());
            return reply("成功", "data", m);
        } else if (name.equals("trueNameCert")) {
            String n = str(d, "truename").trim(), c = str(d, "cardno").trim().toUpperCase();
            check(!n.isEmpty(), "请填写姓名");
            check(validId(c), "身份证号码不正确");
            trueName = n;
            cardNo = c;
            return reply(1, "实名认证成功");
        } else if (name.equals("idCardCert")) {
            check(trueName != null, "请先完成实名认证");
            JsonElement ok = d.get("success");
            check(ok != null && ok.isJsonPrimitive() && "true".equals(ok.getAsString()), "人脸识别未通过");
            face = d.deepCopy();
            return reply(1, "身份认证成功");
        } else if (name.equals("commitMemberInfo")) {
            area(d, "JTProvinceID", "JTCityID", "JTDisID", "居住地区不正确");
            area(d, "GZProvinceID", "GZCityID", "GZDisID", "工作地区不正确");
            check(byId(terms("2"), intv(d, "OccupationID")) != null, "职业不正确");
            check(byId(terms("1"), intv(d, "EducationID")) != null, "学历不正确");
            int marriage = intv(d, "Marriage");
            check(marriage == 0 || marriage == 1, "婚姻状况不正确");
            String[][] text = {{"JTAddress", "请填写居住详细地址"}, {"Jjtime", "请填写居住时长"},
                    {"GZAddress", "请填写单位详细地址"}, {"CompanyName", "请填写单位名称"},
                    {"CompanyMobile", "请填写单位电话"}};
            for (String[] t : text) {
                check(!str(d, t[0]).trim().isEmpty(), t[1]);
            }
            member = d.deepCopy();
            return reply(1, "提交成功");
        } else if (name.equals("getTermInfo")) {
            JsonArray t = terms(str(d, "propertyid"));
            check(t != null, "没有该配置");
            return reply("成功", "list", t);
        } else if (name.equals("getProvinceArea")) {
            return reply("成功", "list", data.get("provinces"));
        } else if (name.equals("getBankInfo")) {
            return reply("成功", "list", data.get("banks"));
        } else if (name.equals("getLoanTime")) {
            return reply("成功", "list", data.get("loanTimes"));
        } else if (name.equals("getLoanProductList")) {
            return reply("成功", "list", data.get("products"));
        } else if (name.equals("getBankCertCode")) {
            String mobile = str(d, "Mobile").trim();
            check(mobile.matches("\\d{11}"), "手机号码不正确");
            issue(mobile);
            return reply(1, "验证码已发送");
        } else if (name.equals("bankCert")) {
            return bankCert(d);
        } else if (name.equals("getMyBankInfo")) {
            check(card != null, "尚未绑定银行卡");
            JsonObject c = new JsonObject();
            for (String k : new String[] {"BankID", "BankName", "OpenBankName", "ProvinceID", "ProName",
                    "CityID", "CityName", "DisID", "DisName", "BankNo"}) {
                c.add(k, card.get(k));
            }
            return reply("成功", "data", c);
        } else if (name.equals("bankCertPay")) {
            return pay(d);
        } else if (name.equals("youPayStatus")) {
            Integer st = payments.get(intv(d, "type") + ":" + intv(d, "loanid"));
            check(st != null, "没有支付记录");
            return st == 3 ? reply(3, "支付成功") : reply(1, "支付处理中");
        } else if (name.equals("getSinglePage")) {
            JsonElement p = data.getAsJsonObject("pages").get(str(d, "pageid").trim());
            check(p != null, "页面不存在");
            return reply("成功", "data", p);
        } else if (name.equals("getLoanMoneyInfo")) {
            return reply("成功", "data", amounts(intv(d, "loanid"), intv(d, "id"), intv(d, "days")));
        } else { // loanApplyRenew
            int loanid = intv(d, "loanid"), days = intv(d, "days");
            JsonObject o = order(loanid);
            check(o != null, "订单不存在");
            JsonObject a = amounts(loanid, o.get("ProductID").getAsInt(), days);
            double pay = dbl(d, "paymoney");
            check(near(pay, a.get("Interest").getAsDouble() + a.get("ServiceCost").getAsDouble()), "金额不符");
            int id = nextRenewal++;
            JsonObject r = new JsonObject();
            r.addProperty("loanid", loanid);
            r.addProperty("days", days);
            r.addProperty("paymoney", pay);
            renewals.put(id, r);
            return reply("申请成功", "data", GSON.toJsonTree(String.valueOf(id)));
        }
    }

    private JsonObject bankCert(JsonObject d) {
        String mobile = str(d, "Mobile").trim(), code = str(d, "code").trim();
        check(!code.isEmpty() && code.equals(codes.get(mobile)), "验证码错误");
        JsonObject bank = byId(data.getAsJsonArray("banks"), intv(d, "BankID"));
        check(bank != null && bank.get("Name").getAsString().equals(str(d, "BankName")), "请选择开户银行");
        String[] names = area(d, "ProvinceID", "CityID", "DisID", "开户地区不正确");
        check(str(d, "Address").equals(names[0] + names[1] + names[2]), "开户地区不正确");
        check(str(d, "BankNo").trim().matches("\\d{12,19}"), "银行卡号不正确");
        check(trueName != null, "请先完成实名认证");
        codes.remove(mobile);
        card = d.deepCopy();
        card.remove("code");
        card.addProperty("ProName", names[0]);
        card.addProperty("CityName", names[1]);
        card.addProperty("DisName", names[2]);
        return reply("绑定成功", "data", GSON.toJsonTree(""));
    }

    private JsonObject pay(JsonObject d) {
        int loanid = intv(d, "loanid"), type = intv(d, "type");
        Double amount = null;
        if (type == 0 && renewals.containsKey(loanid)) {
            amount = renewals.get(loanid).get("paymoney").getAsDouble();
        } else if (type == 1 && order(loanid) != null) {
            amount = order(loanid).get("Money").getAsDouble();
        }
        check(amount != null, "订单不存在");
        check(near(dbl(d, "money"), amount), "支付金额不符");
        check(card != null, "请先绑定银行卡");
        String key = type + ":" + loanid, code = str(d, "code").trim();
        check(!Integer.valueOf(3).equals(payments.get(key)), "该订单已支付");
        if (code.isEmpty()) {
            issue("pay:" + key);
            return reply(1, "验证码已发送");
        }
        check(code.equals(codes.get("pay:" + key)), "验证码错误");
        codes.remove("pay:" + key);
        payments.put(key, 1);
        return reply(1, "支付已提交");
    }

    /** Money, Interest, ServiceCost and BackMoney of order loanid (product id) for that many days. */
    private JsonObject amounts(int loanid, int productId, int days) {
        JsonObject o = order(loanid);
        check(o != null && o.get("ProductID").getAsInt() == productId, "订单不存在");
        JsonObject term = null;
        for (JsonElement e : data.getAsJsonArray("loanTimes")) {
            if (e.getAsJsonObject().get("Num").getAsInt() == days) {
                term = e.getAsJsonObject();
            }
        }
        check(term != null, "没有该期限");
        double money = o.get("Money").getAsDouble();
        double interest = round(money * data.get("interestRate").getAsDouble() * days);
        JsonObject a = new JsonObject();
        a.addProperty("Money", money);
        a.addProperty("Interest", interest);
        a.addProperty("ServiceCost", term.get("Applyfee").getAsDouble());
        a.addProperty("BackMoney", round(money + interest));
        return a;
    }

    // ---- helpers ----

    private void issue(String key) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(key, code);
        lastCode = code;
        System.out.println("SMS code for " + key + ": " + code);
    }

    /** Checks province/city/district ids of d; returns their names. */
    private String[] area(JsonObject d, String pk, String ck, String dk, String message) {
        JsonObject p = byId(data.getAsJsonArray("provinces"), intv(d, pk));
        JsonObject c = p == null ? null : byId(p.getAsJsonArray("Citys"), intv(d, ck));
        JsonObject x = c == null ? null : byId(c.getAsJsonArray("Districts"), intv(d, dk));
        check(x != null, message);
        return new String[] {p.get("Name").getAsString(), c.get("Name").getAsString(), x.get("Name").getAsString()};
    }

    private JsonArray terms(String propertyId) {
        JsonElement t = data.getAsJsonObject("terms").get(propertyId);
        return t == null ? null : t.getAsJsonArray();
    }

    private JsonObject order(int id) {
        return byId(data.getAsJsonArray("orders"), id);
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("ID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Refused(message);
        }
    }

    /** A field as text ("" if missing or null); numbers and booleans as their text. */
    private static String str(JsonObject d, String key) {
        JsonElement e = d.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intv(JsonObject d, String key) {
        String s = str(d, key).trim();
        return s.isEmpty() ? -1 : (int) Double.parseDouble(s);
    }

    private static double dbl(JsonObject d, String key) {
        return Double.parseDouble(str(d, key).trim());
    }

    private static boolean near(double a, double b) {
        return Math.abs(a - b) < 0.005;
    }

    private static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }
}
