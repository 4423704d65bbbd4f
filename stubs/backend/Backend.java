/*
 * Stand-in for the app's account backend, used by the tests and by the start; NOT the real server.
 * In-memory, on a free loopback port; one Bearer token per device session; Laravel-style 422
 * {"message"} failures. Customers exist only when the caller adds them; OTPs go to an outbox the
 * caller reads; countries, states and quotes come from backend-data.json beside this class.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import org.json.*;

public final class Backend {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);

    static final class Customer {
        int id, maxSessions = 3; // reported by profile GET
        String name, email, password, phone, country, state, createdAt, loginOtp, newEmail, oldMailOtp, newMailOtp;
    }

    static final class Session { int id; Customer customer; String token, device, ip, agent, createdAt, lastUsedAt; } // lastUsedAt: null until first used

    /** A reply other than 200. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message, null, false, false); this.status = status; }
    }

    /** Checks body fields; check() fails with the first message, like a Laravel validator. */
    static final class V {
        final JSONObject in; String first; int n;
        V(JSONObject in) { this.in = in; }
        String str(String f) {
            Object o = in.opt(f);
            if (o != null && o != JSONObject.NULL && !o.toString().isBlank()) return o.toString();
            fail("The " + f.replace('_', ' ') + " field is required.");
            return null;
        }
        String email(String f) {
            String s = str(f);
            if (s != null && !s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail("The " + f.replace('_', ' ') + " field must be a valid email address.");
            return s;
        }
        void fail(String m) { if (n++ == 0) first = m; }
        void check() { if (n > 0) throw new Fail(422, first); }
    }

    private final HttpServer server;
    private final JSONArray countries, quotes;
    private final Map<String, Customer> customers = new HashMap<>(); // by lower-case e-mail
    private final Map<String, Session> sessions = new LinkedHashMap<>(); // by token
    private final Map<String, String> outbox = new HashMap<>(); // lower-case e-mail -> latest code
    private final SecureRandom random = new SecureRandom();
    private int nextCustomerId = 1, nextSessionId = 1;

    private Backend() throws IOException, JSONException {
        try (InputStream in = Backend.class.getResourceAsStream("backend-data.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            countries = data.getJSONArray("countries");
            quotes = data.getJSONArray("quotes");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
    }

    public static Backend start() {
        try { Backend b = new Backend(); b.server.start(); return b; }
        catch (Exception e) { throw new IllegalStateException("backend stand-in did not start", e); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api"; }

    public void stop() { server.stop(0); }

    public synchronized void addCustomer(String name, String email, String password, String phone, String country, String state) {
        if (customers.containsKey(key(email))) throw new IllegalArgumentException("customer exists: " + email);
        Customer c = new Customer();
        c.id = nextCustomerId++; c.name = name; c.email = email; c.password = password;
        c.phone = phone; c.country = country; c.state = state; c.createdAt = now();
        customers.put(key(email), c);
    }

    /** The latest code sent to this address, or null. */
    public synchronized String lastOtp(String email) { return outbox.get(key(email)); }

    /** The stored customer as profile GET shows it, plus "password"; null when none has this e-mail. */
    public synchronized JSONObject customer(String email) {
        Customer c = customers.get(key(email));
        try { return c == null ? null : customerJson(c, true).put("password", c.password); }
        catch (JSONException e) { throw new IllegalStateException(e); }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200; String out;
        try { synchronized (this) { out = route(ex).toString(); } }
        catch (Fail f) { status = f.status; out = msg(f.getMessage()).toString(); }
        catch (RuntimeException | JSONException e) { status = 500; out = msg("Server Error").toString(); }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JSONObject route(HttpExchange ex) throws IOException, JSONException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String p = path.replaceFirst("^/api/", "");
        String allowed = switch (p) {
            case "login", "login/otp", "login/otp/verify", "email/update/otp", "email/update", "devices/delete", "logout", "states" -> "POST";
            case "countries", "devices" -> "GET";
            case "profile", "quotes" -> "GET, POST";
            default -> throw new Fail(404, "The route " + path.substring(1) + " could not be found.");
        };
        if (!allowed.contains(method)) throw new Fail(405, "The " + method + " method is not supported for route api/" + p + ".");
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject in;
        try { in = raw.isEmpty() || raw.equals("null") ? new JSONObject() : new JSONObject(raw); }
        catch (JSONException e) { throw new Fail(400, "The request body is not valid JSON."); }
        V v = new V(in);
        if (p.startsWith("login")) {
            String email = v.email("email"), secret = p.equals("login/otp") ? null : v.str(p.equals("login") ? "password" : "otp");
            v.check();
            Customer c = customers.get(key(email));
            if (c == null) throw new Fail(422, "The selected email is invalid.");
            if (p.equals("login/otp")) {
                c.loginOtp = send(c.email);
                return msg("OTP sent to your email address");
            }
            if (p.equals("login") && !c.password.equals(secret)) throw new Fail(422, "These credentials do not match our records.");
            if (p.equals("login/otp/verify") && !secret.trim().equals(c.loginOtp)) throw new Fail(422, "The otp is invalid.");
            JSONObject reply = newSession(c, in, ex);
            if (!p.equals("login")) c.loginOtp = null; // a code logs in once
            return reply;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Session s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (s == null) throw new Fail(401, "Unauthenticated.");
        s.lastUsedAt = now();
        Customer c = s.customer;
        JSONArray list = new JSONArray();
        switch (p) {
            case "profile":
                return method.equals("GET") ? new JSONObject().put("customer", customerJson(c, true)) : updateProfile(c, v);
            case "countries":
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject co = countries.getJSONObject(i);
                    list.put(new JSONObject().put("name", co.getString("name")).put("iso2", co.getString("iso2")));
                }
                return new JSONObject().put("countries", list);
            case "states": {
                String key = v.str("country");
                v.check();
                JSONArray names = country(key).getJSONArray("states");
                for (int i = 0; i < names.length(); i++) list.put(new JSONObject().put("name", names.getString(i)));
                return new JSONObject().put("states", list);
            }
            case "quotes":
                return new JSONObject().put("quotes", quotes);
            case "devices":
                for (Session x : sessions.values()) if (x.customer == c)
                    list.put(new JSONObject().put("id", x.id).put("device", x.device).put("created_at", x.createdAt)
                            .put("last_used_at", x.lastUsedAt == null ? JSONObject.NULL : x.lastUsedAt).put("ip_address", x.ip).put("user_agent", x.agent));
                return new JSONObject().put("devices", list);
            case "devices/delete": {
                String id = v.str("id");
                v.check();
                for (Session x : sessions.values()) if (x.customer == c && String.valueOf(x.id).equals(id.trim())) {
                    sessions.remove(x.token);
                    return msg("Device removed successfully");
                }
                throw new Fail(422, "The selected id is invalid.");
            }
            case "logout":
                sessions.remove(s.token);
                return msg("Logged out successfully");
            case "email/update/otp": {
                String ne = v.email("new_email");
                v.check();
                if (ne.equalsIgnoreCase(c.email)) throw new Fail(422, "The new email and current email must be different.");
                if (customers.containsKey(key(ne))) throw new Fail(422, "The new email has already been taken.");
                c.newEmail = ne; c.oldMailOtp = send(c.email); c.newMailOtp = send(ne);
                return msg("OTP sent to your current and new email addresses");
            }
            default: { // email/update
                String o = v.str("old_email_otp"), n = v.str("new_email_otp");
                v.check();
                if (c.newEmail == null) throw new Fail(422, "Request the OTPs first.");
                if (!o.trim().equals(c.oldMailOtp)) v.fail("The old email otp is invalid.");
                if (!n.trim().equals(c.newMailOtp)) v.fail("The new email otp is invalid.");
                v.check();
                customers.remove(key(c.email));
                c.email = c.newEmail; c.newEmail = c.oldMailOtp = c.newMailOtp = null;
                customers.put(key(c.email), c);
                return msg("Email updated successfully").put("customer", customerJson(c, true));
            }
        }
    }

    /** A body with "password" changes the password; otherwise name, phone, country and state. */
    private JSONObject updateProfile(Customer c, V v) throws JSONException {
        if (v.in.has("password")) {
            String pw = v.str("password");
            if (pw != null && pw.length() < 6) v.fail("The password field must be at least 6 characters.");
            v.check();
            c.password = pw;
            return msg("Password updated successfully");
        }
        String name = v.str("name"), phone = v.str("phone"), country = v.str("country"), state = v.str("state");
        v.check();
        JSONObject co = country(country);
        if (!co.getString("name").equals(country)) throw new Fail(422, "The selected country is invalid.");
        JSONArray states = co.getJSONArray("states");
        boolean known = false;
        for (int i = 0; i < states.length(); i++) known |= states.getString(i).equals(state);
        if (!known) throw new Fail(422, "The selected state is invalid.");
        c.name = name; c.phone = phone; c.country = country; c.state = state;
        return msg("Profile updated successfully").put("customer", customerJson(c, true));
    }

    private JSONObject newSession(Customer c, JSONObject in, HttpExchange ex) throws JSONException {
        Session s = new Session();
        s.id = nextSessionId++; s.customer = c; s.createdAt = now();
        s.device = in.optString("device", "");
        s.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        s.agent = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("User-Agent"), "");
        byte[] b = new byte[30];
        random.nextBytes(b);
        s.token = s.id + "|" + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        sessions.put(s.token, s);
        return msg("Logged in successsfully").put("access_token", s.token).put("token_type", "Bearer").put("customer", customerJson(c, false));
    }

    /** The country whose iso2 or name is key (any case). */
    private JSONObject country(String key) throws JSONException {
        for (int i = 0; i < countries.length(); i++) {
            JSONObject co = countries.getJSONObject(i);
            if (co.getString("iso2").equalsIgnoreCase(key.trim()) || co.getString("name").equalsIgnoreCase(key.trim())) return co;
        }
        throw new Fail(422, "The selected country is invalid.");
    }

    private String send(String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.put(key(email), code);
        return code;
    }

    private static JSONObject customerJson(Customer c, boolean full) throws JSONException {
        JSONObject j = new JSONObject().put("id", c.id).put("name", c.name).put("email", c.email)
                .put("phone", c.phone).put("country", c.country).put("state", c.state);
        return full ? j.put("created_at", c.createdAt).put("max_sessions", c.maxSessions) : j;
    }

    private static JSONObject msg(String m) {
        try { return new JSONObject().put("message", m); } catch (JSONException e) { throw new IllegalStateException(e); }
    }

    private static String key(String email) { return email.trim().toLowerCase(Locale.ROOT); }

    private static String now() { return TIME.format(Instant.now()); }
}
