// Stand-in for the Takaful web service the app calls (no build of it is served): a plain HTTP/1.1
// server on 127.0.0.1 (sockets, as the JDK's httpserver refuses the app's "//Takaful/..." image
// paths) that keeps its state in memory, seeded from seed.json, and answers the app's API.
package takaful.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class TakafulServer {
    private static final Map<Integer, String[]> MESSAGES = Map.ofEntries(
            Map.entry(200, new String[] {"Success", "تمت العملية بنجاح"}),
            Map.entry(601, new String[] {"Invalid user name or password", "اسم المستخدم أو كلمة المرور غير صحيحة"}),
            Map.entry(602, new String[] {"Invalid session id", "انتهت الجلسة، الرجاء تسجيل الدخول"}),
            Map.entry(603, new String[] {"User does not exist", "المستخدم غير موجود"}),
            Map.entry(605, new String[] {"Old password is incorrect", "كلمة المرور القديمة غير صحيحة"}),
            Map.entry(606, new String[] {"Invalid new password", "كلمة المرور الجديدة غير صالحة"}),
            Map.entry(607, new String[] {"Invalid request data", "بيانات الطلب غير صالحة"}),
            Map.entry(608, new String[] {"This user already exists", "اسم المستخدم موجود مسبقا"}),
            Map.entry(609, new String[] {"You do not have permission to add a co-employee", "ليس لديك صلاحية إضافة مستخدم تابع"}),
            Map.entry(612, new String[] {"Invalid entity id", "رقم الجهة غير صحيح"}),
            Map.entry(613, new String[] {"Invalid user id", "رقم المستخدم غير صحيح"}),
            Map.entry(614, new String[] {"This entity is already a favorite", "هذه الجهة في المفضلة مسبقا"}),
            Map.entry(615, new String[] {"This entity is not a favorite", "هذه الجهة ليست في المفضلة"}),
            Map.entry(619, new String[] {"Not a subscribed user", "المستخدم غير مشترك"}),
            Map.entry(620, new String[] {"You already added this user", "لقد أضفت هذا المستخدم مسبقا"}),
            Map.entry(623, new String[] {"You already reviewed this", "لقد قمت بالتقييم مسبقا"}),
            Map.entry(629, new String[] {"This email already exists", "البريد الإلكتروني مستخدم مسبقا"}));
    private static final Set<String> OPEN = Set.of("logIn", "registerEmployee", "resetPassword");

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private final ServerSocket socket;
    private final Thread thread;
    private final JsonObject db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, BiFunction<JsonObject, JsonObject, JsonArray>> routes = new HashMap<>();

    private TakafulServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(TakafulServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        routes.put("logIn", (me, b) -> logIn(b));
        routes.put("registerEmployee", (me, b) -> registerEmployee(b));
        routes.put("resetPassword", (me, b) -> resetPassword(b));
        routes.put("logOut", (me, b) -> {
            me.remove("sessionId");
            return new JsonArray();
        });
        routes.put("getUserInfo", (me, b) -> one(userOut(me, true)));
        routes.put("changePassword", this::changePassword);
        routes.put("uploadImage", this::uploadImage);
        routes.put("favorite", (me, b) -> favorite(me, b, true));
        routes.put("unfavorite", (me, b) -> favorite(me, b, false));
        routes.put("getUserFavorites", (me, b) -> of(all("favorites").filter(f -> num(f, "userId") == num(me, "id"))));
        routes.put("getCategories", (me, b) -> arr("categories").deepCopy());
        routes.put("getSections", (me, b) -> arr("sections").deepCopy());
        routes.put("getEntitiesSectionsDoctors", (me, b) -> arr("schedules").deepCopy());
        routes.put("getEntities", (me, b) -> of(all("entities").map(e -> {
            JsonObject o = rated(e, on("1", num(e, "id"), 0, 0));
            o.add("categorie", byId("categories", num(o, "categoryId")).deepCopy());
            o.remove("categoryId");
            return o;
        })));
        routes.put("getDoctors", (me, b) -> of(all("doctors").map(d -> rated(d, on("3", 0, 0, num(d, "id"))))));
        routes.put("getEntitiesSections", (me, b) ->
                of(all("entitySections").map(s -> rated(s, on("2", num(s, "entityId"), num(s, "sectionId"), 0)))));
        routes.put("addEntityReview", this::addReview);
        routes.put("updateEntityReview", this::updateReview);
        routes.put("removeReview", this::removeReview);
        routes.put("v2/getEntityReviews", (me, b) -> reviewsRate(on("1", num(b, "entityId"), 0, 0)));
        routes.put("v2/getEntitySectionReviews", (me, b) -> reviewsRate(on("2", num(b, "entityId"), num(b, "sectionId"), 0)));
        routes.put("v2/getDoctorReviews", (me, b) -> reviewsRate(on("3", 0, 0, num(b, "doctorId"))));
        routes.put("addCompliant", this::addComplaint);
        routes.put("registerCoEmployee", this::registerCoEmployee);
        routes.put("getCoUser", (me, b) -> coUsers(me));
        routes.put("getCoSubscriber", (me, b) -> me.has("subscribers") ? me.getAsJsonArray("subscribers").deepCopy() : new JsonArray());
        routes.put("resetCoPassword", this::resetCoPassword);
        socket = new ServerSocket(port, 50, InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
        thread = new Thread(this::serve, "TakafulServer");
        thread.setDaemon(true);
        thread.start();
    }

    public static TakafulServer start(int port) {
        try {
            TakafulServer server = new TakafulServer(port);
            System.out.println("TakafulServer listening on " + server.getBaseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        try {
            socket.close();
            thread.join();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0).thread.join();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket s = socket.accept()) {
                s.setSoTimeout(10000);
                exchange(new BufferedInputStream(s.getInputStream()), s.getOutputStream());
            } catch (IOException | RuntimeException e) {
                // a dropped connection or a stopped server: go on with the next one
            }
        }
    }

    private void exchange(InputStream in, OutputStream out) throws IOException {
        String[] request = readLine(in).split(" ");
        int length = 0;
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(h.substring(15).trim());
            }
        }
        byte[] body = in.readNBytes(length);
        String path = request[1].split("\\?")[0].replaceAll("/+", "/");
        String name = path.replaceFirst("^/Takaful/api/", "");
        byte[] image = request[0].equals("GET") && path.startsWith("/Takaful/images/") ? image(path.substring(8)) : null;
        if (image != null) {
            send(out, 200, "image/png", image);
        } else if (request[0].equals("POST") && path.startsWith("/Takaful/api/") && routes.containsKey(name)) {
            int code = 200;
            JsonArray data = new JsonArray();
            try {
                JsonObject b = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
                data = routes.get(name).apply(OPEN.contains(name) ? null : auth(b), b);
            } catch (Fail f) {
                code = f.code;
            } catch (RuntimeException e) {
                code = 607;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("errorCode", code);
            reply.addProperty("errorMessage", MESSAGES.get(code)[0]);
            reply.addProperty("errorMessageAr", MESSAGES.get(code)[1]);
            reply.add("data", code == 200 ? data : new JsonArray());
            send(out, 200, "application/json; charset=utf-8", reply.toString().getBytes(UTF_8));
        } else {
            send(out, 404, "text/plain", "Not found".getBytes(UTF_8));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
        out.write(body);
        out.flush();
    }

    private byte[] image(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        InputStream in = path.matches("/images/[\\w-]+\\.png") ? TakafulServer.class.getResourceAsStream(path.substring(1)) : null;
        if (in == null) {
            return null;
        }
        try (in) {
            return in.readAllBytes();
        }
    }

    // Users and sessions

    private JsonArray logIn(JsonObject b) {
        JsonObject u = user(str(b, "user_name"));
        if (u == null) {
            throw new Fail(603);
        }
        if (!str(u, "password").equals(str(b, "password"))) {
            throw new Fail(601);
        }
        u.addProperty("sessionId", UUID.randomUUID().toString());
        return one(userOut(u, true));
    }

    private JsonObject auth(JsonObject b) {
        JsonObject u = user(str(b, "user_name"));
        String session = str(b, "sessionId");
        if (u == null || session == null || !session.equals(str(u, "sessionId"))) {
            throw new Fail(602);
        }
        return u;
    }

    private JsonArray registerEmployee(JsonObject b) {
        String email = str(b, "email");
        need(b, "name", "user_name", "email", "password");
        if (user(str(b, "user_name")) != null) {
            throw new Fail(608);
        }
        if (find("users", u -> email.equalsIgnoreCase(str(u, "email"))) != null) {
            throw new Fail(629);
        }
        JsonObject u = newUser(b, "user_name", 2);
        u.addProperty("email", email);
        u.add("subscribers", new JsonArray());
        return new JsonArray();
    }

    private JsonObject newUser(JsonObject b, String userNameKey, int type) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId("users"));
        u.addProperty("name", str(b, "name"));
        u.addProperty("name_ar", blank(str(b, "name_ar")) ? str(b, "name") : str(b, "name_ar"));
        u.addProperty("user_name", str(b, userNameKey));
        u.addProperty("password", str(b, "password"));
        u.addProperty("type", type);
        u.addProperty("imageUrl", blank(str(b, "imageUrl")) ? "" : str(b, "imageUrl"));
        arr("users").add(u);
        return u;
    }

    private JsonArray resetPassword(JsonObject b) {
        String email = str(b, "email");
        JsonObject u = find("users", x -> email != null && email.equalsIgnoreCase(str(x, "email")));
        if (u == null) {
            throw new Fail(603);
        }
        String password = Integer.toString(100000 + new SecureRandom().nextInt(900000));
        u.addProperty("password", password);
        System.out.println("TakafulServer: mail to " + email + ": the new password of " + str(u, "user_name") + " is " + password);
        return new JsonArray();
    }

    private JsonArray changePassword(JsonObject me, JsonObject b) {
        if (!str(me, "password").equals(str(b, "oldPassword"))) {
            throw new Fail(605);
        }
        if (blank(str(b, "newPassword"))) {
            throw new Fail(606);
        }
        me.addProperty("password", str(b, "newPassword"));
        return one(userOut(me, true));
    }

    private JsonArray uploadImage(JsonObject me, JsonObject b) {
        byte[] image = Base64.getMimeDecoder().decode(str(b, "image"));
        if (image.length == 0) {
            throw new Fail(607);
        }
        String path = "/images/p" + num(me, "id") + "-" + (uploads.size() + 1) + ".png";
        uploads.put(path, image);
        me.addProperty("imageUrl", path);
        return new JsonArray();
    }

    private JsonArray registerCoEmployee(JsonObject me, JsonObject b) {
        if (num(me, "type") != 2) {
            throw new Fail(609);
        }
        need(b, "name", "co_user_name", "password");
        int subscriber = num(b, "subcriberId");
        if (StreamSupport.stream(me.getAsJsonArray("subscribers").spliterator(), false).noneMatch(s -> num(s.getAsJsonObject(), "id") == subscriber)) {
            throw new Fail(619);
        }
        if (all("users").anyMatch(u -> num(u, "parentId") == num(me, "id") && num(u, "subscriberId") == subscriber)) {
            throw new Fail(620);
        }
        if (user(str(b, "co_user_name")) != null) {
            throw new Fail(608);
        }
        JsonObject u = newUser(b, "co_user_name", 3);
        u.addProperty("parentId", num(me, "id"));
        u.addProperty("subscriberId", subscriber);
        return coUsers(me);
    }

    private JsonArray coUsers(JsonObject me) {
        return of(all("users").filter(u -> num(u, "parentId") == num(me, "id")).map(u -> userOut(u, false)));
    }

    private JsonArray resetCoPassword(JsonObject me, JsonObject b) {
        JsonObject u = byId("users", num(b, "id"));
        if (u == null || num(u, "parentId") != num(me, "id")) {
            throw new Fail(613);
        }
        if (blank(str(b, "newPassword"))) {
            throw new Fail(606);
        }
        u.addProperty("password", str(b, "newPassword"));
        u.remove("sessionId");
        return one(userOut(u, false));
    }

    private static JsonObject userOut(JsonObject u, boolean withSession) {
        JsonObject o = copy(u, new JsonObject(), "id", "name", "name_ar", "user_name", "type", "email", "imageUrl");
        return withSession ? copy(u, o, "sessionId") : o;
    }

    // Favorites and complaints

    private JsonArray favorite(JsonObject me, JsonObject b, boolean add) {
        int entity = num(b, "entityId");
        if (byId("entities", entity) == null) {
            throw new Fail(612);
        }
        JsonObject f = find("favorites", x -> num(x, "entityId") == entity && num(x, "userId") == num(me, "id"));
        if (add == (f != null)) {
            throw new Fail(add ? 614 : 615);
        }
        if (add) {
            f = new JsonObject();
            f.addProperty("entityId", entity);
            f.addProperty("userId", num(me, "id"));
            arr("favorites").add(f);
        } else {
            arr("favorites").remove(f);
        }
        return new JsonArray();
    }

    private JsonArray addComplaint(JsonObject me, JsonObject b) {
        need(b, "content");
        JsonObject c = copy(b, new JsonObject(), "title", "content", "userName", "entityName", "date", "entityId");
        c.addProperty("id", nextId("complaints"));
        c.addProperty("userId", num(me, "id"));
        arr("complaints").add(c);
        return new JsonArray();
    }

    // Reviews: type "1" entity, "2" entity section, "3" doctor; rates are worked out from them

    private static Predicate<JsonObject> on(String type, int entity, int section, int doctor) {
        return r -> type.equals(str(r, "type")) && switch (type) {
            case "1" -> num(r, "entityId") == entity;
            case "2" -> num(r, "entityId") == entity && num(r, "sectionId") == section;
            default -> num(r, "doctorId") == doctor;
        };
    }

    private static Predicate<JsonObject> on(JsonObject r) {
        return on(str(r, "type"), num(r, "entityId"), num(r, "sectionId"), num(r, "doctorId"));
    }

    private JsonObject rated(JsonObject o, Predicate<JsonObject> reviewed) {
        DoubleSummaryStatistics s = all("reviews").filter(reviewed).mapToDouble(r -> r.get("rate").getAsDouble()).summaryStatistics();
        JsonObject c = o.deepCopy();
        c.addProperty("rate", (float) s.getAverage());
        c.addProperty("users_rated_no", s.getCount());
        return c;
    }

    private JsonArray reviewsRate(Predicate<JsonObject> reviewed) {
        JsonObject o = rated(new JsonObject(), reviewed);
        o.add("reviews", of(all("reviews").filter(reviewed).map(this::reviewOut)));
        return one(o);
    }

    private String targetName(JsonObject r) {
        int entity = num(r, "entityId");
        JsonObject t = switch (String.valueOf(str(r, "type"))) {
            case "1" -> byId("entities", entity);
            case "2" -> find("entitySections", s -> num(s, "entityId") == entity && num(s, "sectionId") == num(r, "sectionId")) == null
                    ? null : byId("entities", entity);
            case "3" -> byId("doctors", num(r, "doctorId"));
            default -> throw new Fail(607);
        };
        if (t == null) {
            throw new Fail(612);
        }
        return str(t, "name");
    }

    private JsonObject reviewOut(JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject u = byId("users", num(r, "userId"));
        o.addProperty("name", str(u, "name"));
        o.addProperty("name_ar", str(u, "name_ar"));
        o.addProperty("userImageUrl", str(u, "imageUrl"));
        o.addProperty("entityName", targetName(r));
        return o;
    }

    private JsonArray addReview(JsonObject me, JsonObject b) {
        targetName(b);
        float rate = b.get("rate").getAsFloat();
        if (rate < 0 || rate > 5) {
            throw new Fail(607);
        }
        if (all("reviews").anyMatch(on(b).and(r -> num(r, "userId") == num(me, "id")))) {
            throw new Fail(623);
        }
        JsonObject r = copy(b, new JsonObject(), "title", "entityId", "sectionId", "doctorId", "type", "content", "reviewDate", "rate");
        r.addProperty("id", nextId("reviews"));
        r.addProperty("userId", num(me, "id"));
        arr("reviews").add(r);
        return one(reviewOut(r));
    }

    private JsonObject ownReview(JsonObject me, JsonObject b, boolean byTarget) {
        JsonObject r = num(b, "id") > 0 || !byTarget ? byId("reviews", num(b, "id"))
                : find("reviews", on(b).and(x -> num(x, "userId") == num(me, "id")));
        if (r == null) {
            throw new Fail(607);
        }
        if (num(r, "userId") != num(me, "id")) {
            throw new Fail(613);
        }
        return r;
    }

    private JsonArray updateReview(JsonObject me, JsonObject b) {
        JsonObject r = ownReview(me, b, true);
        float rate = b.has("rate") ? b.get("rate").getAsFloat() : r.get("rate").getAsFloat();
        if (rate < 0 || rate > 5) {
            throw new Fail(607);
        }
        copy(b, r, "title", "content", "reviewDate", "rate");
        return one(reviewOut(r));
    }

    private JsonArray removeReview(JsonObject me, JsonObject b) {
        arr("reviews").remove(ownReview(me, b, false));
        return new JsonArray();
    }

    // State helpers

    private JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private Stream<JsonObject> all(String name) {
        return StreamSupport.stream(arr(name).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject find(String name, Predicate<JsonObject> p) {
        return all(name).filter(p).findFirst().orElse(null);
    }

    private JsonObject byId(String name, int id) {
        return find(name, o -> num(o, "id") == id);
    }

    private JsonObject user(String userName) {
        return userName == null ? null : find("users", u -> userName.equals(str(u, "user_name")));
    }

    private int nextId(String name) {
        return all(name).mapToInt(o -> num(o, "id")).max().orElse(0) + 1;
    }

    private static JsonArray of(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k).deepCopy());
            }
        }
        return to;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static void need(JsonObject b, String... keys) {
        for (String k : keys) {
            if (blank(str(b, k))) {
                throw new Fail(607);
            }
        }
    }
}
