/*
 * Stand-in for the galtavio app's web backend, which can't be had: a small HTTP server on 127.0.0.1 only. It answers
 * every endpoint the app calls under /API/api/ with the envelope ResponseCode, ResponseMessage, Data, ApiStatus, seeded
 * from stubs/backend/seed.json; checks the sign-in, issues an access token and checks it on every call (ApiStatus 206
 * when it doesn't match); pages and filters by Timestamp; keeps in memory what the app posts (pins with locations,
 * notes and materials, audits, photos, signatures, drawing assignment and status) and serves every file whose URL it
 * hands out under /API/files/.
 * Run: java -cp <classes:gson> stubs.backend.BackendStub [port] [seed.json]; the app then takes
 * -Dgaltavio.baseUrl=http://127.0.0.1:<port>/API/api/. Tests: BackendStub.start(0), BackendStub.baseUrl(), stop().
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendStub {
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";
    private static final String API = "/API/api/", FILES = "/API/files/";
    private static final String EXPIRED = "Your session has expired. Please sign in again.";

    private static HttpServer server;
    private static ExecutorService executor;
    private static int port;
    private static boolean verbose;
    private static JsonObject nextStatus;

    /** Test hook: the next answer of this endpoint (e.g. "common/getappconfig") carries this one ApiStatus, and RefId in its Data. */
    public static synchronized void answerNextWith(String endpoint, int code, String message, long refId) {
        nextStatus = obj("Endpoint", endpoint.toLowerCase(Locale.ROOT));
        nextStatus.addProperty("ResponseCode", code);
        nextStatus.addProperty("ResponseMessage", message);
        nextStatus.addProperty("RefId", refId);
    }

    private interface Api {
        JsonObject call(Call c) throws Exception;
    }

    /** One request: its JSON (or form) fields, its multipart parts, the signed-in operative and the Host it came to. */
    private static final class Call {
        JsonObject body = new JsonObject();
        List<Blobs.Part> parts = new ArrayList<>();
        JsonObject op;
        String host, token;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Long, JsonObject> companies = new LinkedHashMap<>(), projects = new LinkedHashMap<>(),
            drawings = new LinkedHashMap<>(), pins = new LinkedHashMap<>(), photos = new LinkedHashMap<>();
    private final Map<String, JsonObject> audits = new HashMap<>(), signatures = new HashMap<>();
    private final JsonObject seed;
    private final long started = now();
    private long lastId = 5000;

    // ---- start / stop ----

    public static synchronized int start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("galtavio.backend.seed", DEFAULT_SEED)));
    }

    /** Starts (or restarts, from a fresh seed) the stand-in on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public static synchronized int start(int port, Path seedFile) throws IOException {
        stop();
        BackendStub stub = new BackendStub(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", stub::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        BackendStub.port = server.getAddress().getPort();
        return BackendStub.port;
    }

    /** The base URL the app's Retrofit client takes (system property galtavio.baseUrl). */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port + API;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static void main(String[] args) throws IOException {
        verbose = true;
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
        System.out.println("Backend stand-in on " + baseUrl() + " (app: -Dgaltavio.baseUrl=" + baseUrl() + ")");
    }

    // ---- seed ----

    private BackendStub(JsonObject seed) {
        this.seed = seed;
        for (JsonElement ce : seed.getAsJsonArray("Companies")) {
            JsonObject co = ce.getAsJsonObject();
            long cid = num(co, "CompanyID", 0);
            companies.put(cid, co);
            files.put("logo-" + cid + ".png", Blobs.logo(96, 0xC62828));
            for (String k : new String[]{"Operatives", "Clients", "Materials", "HoleTypes", "FireRatings"})
                for (JsonElement e : arr(co, k)) stamp(e.getAsJsonObject()).addProperty("_CompanyId", cid);
            for (JsonElement pe : arr(co, "Projects")) {
                JsonObject p = stamp(pe.getAsJsonObject());
                long pid = num(p, "ProjectId", 0);
                p.addProperty("_CompanyId", cid);
                projects.put(pid, p);
                JsonObject md = p.getAsJsonObject("MethodDocument");
                files.put("method-" + pid + ".pdf", Blobs.pdf("Method statement - " + str(p, "SiteName"), (int) num(md, "Pages", 1), 595, 842));
                for (JsonElement ge : arr(p, "InstallationGuides")) {
                    JsonObject g = ge.getAsJsonObject();
                    files.put(guideFile(g), Blobs.pdf(str(g, "OriginalInstallationFileName"), (int) num(g, "Pages", 1), 595, 842));
                }
                for (JsonElement de : arr(p, "Drawings")) {
                    JsonObject d = stamp(de.getAsJsonObject());
                    long did = num(d, "DrawingId", 0);
                    d.addProperty("_CompanyId", cid);
                    d.addProperty("_ProjectId", pid);
                    d.addProperty("_Status", num(d, "DrawingStatus", 0));
                    d.add("_Suffix", new JsonObject());
                    drawings.put(did, d);
                    files.put("drawing-" + did + ".png", Blobs.drawing((int) num(d, "Width", 1200), (int) num(d, "Height", 800)));
                    JsonObject rd = d.getAsJsonObject("RiskDocument");
                    files.put("risk-" + did + ".pdf", Blobs.pdf("Risk assessment - " + str(d, "DrawingName"), (int) num(rd, "Pages", 1), 595, 842));
                }
            }
        }
        files.put("user-guide.html", "<html><body><h1>User guide</h1><p>Sign in, sync, open a drawing, add pins.</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));
        apis.put("direct/operativelogin", this::login);
        apis.put("direct/companylist", c -> ok(obj("CompanyList", list(companies.values(),
                co -> pick(co, "CompanyID", "CompanyName", "SubDomain")))));
        apis.put("operative/operativelogout", c -> {
            sessions.remove(c.token);
            return ok(new JsonObject());
        });
        apis.put("common/getappconfig", c -> ok(appConfig(c)));
        apis.put("master/measurementslist", c -> {
            JsonObject d = obj("ListHoleTypeUnitMeasure", seed.get("HoleTypeUnits").deepCopy());
            d.add("ListMaterialUnitMeasure", seed.get("MaterialUnits").deepCopy());
            d.addProperty("ResponseTimestamp", String.valueOf(now() - 1));
            return ok(d);
        });
        apis.put("master/getmaterialmaster", c -> page(c, "MaterialList", items(arr(company(c), "Materials")), BackendStub::plain));
        apis.put("master/getholetypemaster", c -> page(c, "HoleTypeList", items(arr(company(c), "HoleTypes")), BackendStub::plain));
        apis.put("master/getfireratingmaster", c -> page(c, "FireRatingList", items(arr(company(c), "FireRatings")), BackendStub::plain));
        apis.put("client/getclientlist", c -> page(c, "ClientList", items(arr(company(c), "Clients")), BackendStub::plain));
        apis.put("project/getprojectlist", c -> page(c, "ProjectList", visibleProjects(c), p -> projectView(c, p)));
        apis.put("drawing/getdrawinglistforwebapi", this::drawingList);
        apis.put("drawing/drawingassigntooperative", this::assign);
        apis.put("drawing/drawingcompletebyoperative", this::complete);
        apis.put("drawing/saveoperativesigndocument", this::sign);
        apis.put("drawingpin/savepins", this::savePins);
        apis.put("drawingpin/getpins", this::getPins);
        apis.put("drawingpin/savepinaudit", this::saveAudit);
        apis.put("drawingpin/savedrawingpinphoto", this::savePhoto);
        apis.put("drawingpin/deletedrawingpinphoto", this::deletePhotos);
    }

    // ---- endpoints ----

    private JsonObject login(Call c) {
        String cid = any(c.body, "CompanyId", "CompanyID", "CompanyCode", "Company", "SubDomain");
        String user = any(c.body, "UserName", "Email", "EmailId", "EmailAddress", "UserEmail");
        String pw = any(c.body, "Password");
        JsonObject co = null;
        for (JsonObject x : companies.values())
            if (cid != null && (cid.trim().equals(str(x, "CompanyID")) || cid.trim().equalsIgnoreCase(str(x, "SubDomain")))) co = x;
        if (co == null) return env(401, "Invalid company ID.", new JsonObject(), new JsonArray());
        for (JsonElement e : arr(co, "Operatives")) {
            JsonObject op = e.getAsJsonObject();
            if (user != null && user.trim().equalsIgnoreCase(str(op, "UserName")) && str(op, "Password").equals(pw)) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, op);
                JsonObject d = pick(op, "UserName", "FirstName", "LastName", "CompanyUserId", "RoleId");
                d.addProperty("CompanyId", num(co, "CompanyID", 0));
                d.addProperty("AccessToken", token);
                d.addProperty("Logo", url(c, "logo-" + num(co, "CompanyID", 0) + ".png"));
                return ok(d);
            }
        }
        return env(401, "Invalid e-mail address or password.", new JsonObject(), new JsonArray());
    }

    private JsonObject appConfig(Call c) {
        JsonObject d = seed.getAsJsonObject("AppConfig").deepCopy();
        d.addProperty("LogoName", url(c, "logo-" + num(c.op, "_CompanyId", 0) + ".png"));
        d.addProperty("CreatedOn", (int) (started - 1));
        return d;
    }

    private JsonObject drawingList(Call c) {
        long pid = num(c.body, "ProjectId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : drawings.values()) if (num(d, "_ProjectId", 0) == pid && sameCompany(c, d)) list.add(d);
        return page(c, "DrawingList", list, d -> drawingView(c, d));
    }

    private JsonObject assign(Call c) {
        JsonObject d = drawing(c, num(c.body, "DrawingId", 0));
        if (d == null) return env(404, "Drawing not found.", new JsonObject(), new JsonArray());
        JsonObject suffixes = d.getAsJsonObject("_Suffix");
        String op = str(c.op, "CompanyUserId");
        if (!suffixes.has(op)) suffixes.addProperty(op, String.valueOf((char) ('A' + suffixes.size())));
        if (num(d, "_Status", 0) == 0) d.addProperty("_Status", 1);
        touch(d);
        JsonObject data = obj("Suffix", suffixes.get(op));
        data.addProperty("DrawingStatusId", num(d, "_Status", 0));
        JsonObject res = ok(data);
        res.add("AppConfig", appConfig(c));
        return res;
    }

    private JsonObject complete(Call c) {
        JsonObject d = drawing(c, num(c.body, "DrawingId", 0));
        if (d == null) return env(404, "Drawing not found.", new JsonObject(), new JsonArray());
        d.addProperty("_Status", 2);
        touch(d);
        JsonObject data = obj("DrawingStatusId", 2);
        data.addProperty("RefId", num(d, "DrawingId", 0));
        return env(200, "Drawing completed.", data, new JsonArray());
    }

    private JsonObject sign(Call c) {
        Blobs.Part f = filePart(c);
        if (f == null) return env(400, "No signature image.", new JsonObject(), new JsonArray());
        long type = num(c.body, "DocTypeId", 0), ref = num(c.body, "RefId", 0);
        JsonObject target = type == 1 ? projects.get(ref) : drawing(c, ref);
        if (target == null || !sameCompany(c, target)) return env(404, "Document not found.", new JsonObject(), new JsonArray());
        JsonObject doc = target.getAsJsonObject(type == 1 ? "MethodDocument" : "RiskDocument");
        String name = "sign-" + nextId() + ".png";
        files.put(name, f.data);
        JsonObject s = pick(c.body, "AssessmentDocId", "SignatureIdentifier");
        s.addProperty("File", name);
        s.addProperty("SignedOn", now());
        signatures.put(str(c.op, "CompanyUserId") + "/" + type + "/" + ref, s);
        touch(target);
        JsonObject d = obj("signImageUrl", url(c, name));
        d.addProperty("signedOn", num(s, "SignedOn", 0));
        d.addProperty("interval", num(doc, "Interval", 0));
        return ok(d);
    }

    private JsonObject savePins(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(c.body, "PinList")) {
            JsonObject p = e.getAsJsonObject();
            long id = num(p, "PinId", 0);
            JsonObject pin = id > 0 ? pins.get(id) : null;
            String uid = str(p, "UniqueIdentifier");
            for (JsonObject x : pins.values()) if (pin == null && !uid.isEmpty() && uid.equals(str(x, "UniqueIdentifier"))) pin = x;
            if (pin == null) {
                pin = new JsonObject();
                pins.put(id = nextId(), pin);
            }
            id = num(pin, "PinId", id);
            for (Map.Entry<String, JsonElement> f : p.entrySet())
                if (!f.getValue().isJsonArray() && !f.getKey().startsWith("_")) pin.add(f.getKey(), f.getValue());
            pin.addProperty("PinId", String.valueOf(id));
            pin.addProperty("IsSync", true);
            for (String key : new String[]{"LocationDescList", "NotesDesclist", "MaterialList"}) {
                JsonArray have = pin.has(key) ? pin.getAsJsonArray(key) : new JsonArray();
                pin.add(key, have);
                for (JsonElement ce : arr(p, key)) {
                    JsonObject child = ce.getAsJsonObject(), cur = null;
                    long cid = num(child, "Id", 0);
                    for (JsonElement he : have) {
                        JsonObject h = he.getAsJsonObject();
                        if (cid > 0 ? num(h, "Id", -1) == cid
                                : num(h, "Localid", -1) == num(child, "Localid", -2) && num(h, "OperativeId", -1) == num(child, "OperativeId", -2))
                            cur = h;
                    }
                    if (cur == null) {
                        have.add(cur = new JsonObject());
                        cid = nextId();
                    } else cid = num(cur, "Id", cid);
                    for (Map.Entry<String, JsonElement> f : child.entrySet()) cur.add(f.getKey(), f.getValue());
                    cur.addProperty("Id", cid);
                    cur.addProperty("PinId", String.valueOf(id));
                }
            }
            touch(pin);
            out.add(pinView(c, pin));
        }
        return ok(obj("PinList", out));
    }

    private JsonObject getPins(Call c) {
        long did = num(c.body, "DrawingId", 0);
        List<JsonObject> list = new ArrayList<>();
        if (drawing(c, did) != null)
            for (JsonObject p : pins.values()) if (num(p, "DrawingId", 0) == did) list.add(p);
        return page(c, "PinList", list, p -> pinView(c, p));
    }

    private JsonObject saveAudit(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(c.body, "PinAudit")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String uid = str(a, "UniqueIdentifier");
            JsonObject old = audits.get(uid.isEmpty() ? UUID.randomUUID().toString() : uid);
            a.addProperty("AuditId", old != null ? num(old, "AuditId", 0) : nextId());
            a.addProperty("OperativeId", num(c.op, "CompanyUserId", 0));
            a.addProperty("IsSync", true);
            audits.put(uid.isEmpty() ? String.valueOf(num(a, "AuditId", 0)) : uid, a);
            out.add(a);
        }
        return ok(obj("PinAudit", out));
    }

    private JsonObject savePhoto(Call c) {
        Blobs.Part f = filePart(c);
        if (f == null) return env(400, "No photo.", new JsonObject(), new JsonArray());
        List<String> text = new ArrayList<>();
        for (Blobs.Part p : c.parts) if (p.fileName == null) text.add(p.text());
        String[] names = {"DrawingPinId", "DrawingId", "ProjectId", "DrawingPinPhotoId", "AuditId", "UniqueIdentifier"};
        String[] v = new String[names.length];
        for (int i = 0; i < names.length; i++) v[i] = any(c.body, names[i]) != null ? any(c.body, names[i]) : i < text.size() ? text.get(i) : "";
        long id = parse(v[3]);
        JsonObject ph = id > 0 ? photos.get(id) : null;
        for (JsonObject x : photos.values()) if (ph == null && !v[5].isEmpty() && v[5].equals(str(x, "UniqueIdentifier"))) ph = x;
        if (ph == null) photos.put(id = nextId(), ph = new JsonObject());
        else files.remove(str(ph, "_File"));
        id = num(ph, "Id", id);
        String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String name = "photo-" + id + "-" + nextId() + "." + ext;
        files.put(name, f.data);
        ph.addProperty("Id", id);
        ph.addProperty("DrawingId", parse(v[1]));
        ph.addProperty("ProjectId", parse(v[2]));
        ph.addProperty("OperativeId", num(c.op, "CompanyUserId", 0));
        ph.addProperty("CompanyId", num(c.op, "_CompanyId", 0));
        ph.addProperty("PinId", String.valueOf(parse(v[0])));
        ph.addProperty("AuditId", v[4]);
        ph.addProperty("UniqueIdentifier", v[5]);
        ph.addProperty("AddedOn", String.valueOf(now()));
        ph.addProperty("_File", name);
        touch(pins.get(parse(v[0])));
        JsonObject d = obj("DrawingPinPhotoId", id);
        d.addProperty("ImageUrl", url(c, name));
        JsonArray data = new JsonArray();
        data.add(d);
        return ok(data);
    }

    private JsonObject deletePhotos(Call c) {
        for (JsonElement e : arr(c.body, "lstPhotoIds")) {
            JsonObject ph = photos.remove(e.getAsLong());
            if (ph == null) continue;
            files.remove(str(ph, "_File"));
            touch(pins.get(parse(str(ph, "PinId"))));
        }
        return ok(new JsonObject());
    }

    // ---- views ----

    private JsonObject projectView(Call c, JsonObject p) {
        JsonObject o = plain(p);
        for (String k : new String[]{"MethodDocument", "Drawings", "InstallationGuides", "Operatives"}) o.remove(k);
        long pid = num(p, "ProjectId", 0);
        o.addProperty("ProjectId", String.valueOf(pid));
        o.addProperty("ClientId", str(p, "ClientId"));
        for (String k : new String[]{"IsArchive", "IsClosed", "IsDeleted"}) if (!o.has(k)) o.addProperty(k, false);
        o.addProperty("IsActiveDrawing", true);
        if (!o.has("DeletedDrawingids")) o.addProperty("DeletedDrawingids", "");
        o.addProperty("TotalRecord", arr(p, "Drawings").size());
        o.addProperty("timeStamp", "0");
        JsonObject md = document(c, p.getAsJsonObject("MethodDocument"), 1, pid, "method-" + pid + ".pdf");
        md.addProperty("interval", String.valueOf(num(md, "interval", 0)));
        o.add("MethodDocument", md);
        JsonArray guides = new JsonArray();
        for (JsonElement ge : arr(p, "InstallationGuides")) {
            JsonObject g = pick(ge.getAsJsonObject(), "Id", "InstallationCode", "OriginalInstallationFileName", "InstallationType");
            g.addProperty("IsDeleted", false);
            g.addProperty("ProjectId", pid);
            g.addProperty("InstallationName", url(c, guideFile(ge.getAsJsonObject())));
            guides.add(g);
        }
        o.add("ListInstallationGuide", guides);
        return o;
    }

    private JsonObject drawingView(Call c, JsonObject d) {
        long did = num(d, "DrawingId", 0), pid = num(d, "_ProjectId", 0);
        JsonObject suffixes = d.getAsJsonObject("_Suffix");
        String op = str(c.op, "CompanyUserId");
        JsonObject o = pick(d, "DrawingId", "DrawingName");
        o.addProperty("Id", did);
        o.addProperty("IsDeleted", d.has("IsDeleted") && d.get("IsDeleted").getAsBoolean());
        o.addProperty("IsAssigned", suffixes.has(op));
        o.addProperty("Suffix", suffixes.has(op) ? suffixes.get(op).getAsString() : "");
        o.addProperty("DrawingStatus", num(d, "_Status", 0));
        o.addProperty("ProjectId", pid);
        o.addProperty("ClientId", num(projects.get(pid), "ClientId", 0));
        o.addProperty("DrawingResolution", num(d, "Width", 1200) + "x" + num(d, "Height", 800));
        o.addProperty("DocumentURL", url(c, "drawing-" + did + ".png"));
        int live = 0;
        for (JsonObject p : pins.values()) if (num(p, "DrawingId", 0) == did && !(p.has("IsDeleted") && p.get("IsDeleted").getAsBoolean())) live++;
        o.addProperty("TotalRecord", live);
        o.addProperty("timeStamp", "0");
        o.add("RiskDocument", document(c, d.getAsJsonObject("RiskDocument"), 2, did, "risk-" + did + ".pdf"));
        return o;
    }

    /** A method statement (type 1) or risk assessment (type 2) as this operative sees it: signed or not. */
    private JsonObject document(Call c, JsonObject doc, int type, long ref, String file) {
        JsonObject s = signatures.get(str(c.op, "CompanyUserId") + "/" + type + "/" + ref);
        JsonObject o = obj("Id", num(doc, "Id", 0));
        o.addProperty("DocumentUrl", url(c, file));
        o.addProperty("SignatureUrl", s == null ? "" : url(c, str(s, "File")));
        o.addProperty("SignedOn", s == null ? "" : new SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH)
                .format(new Date(num(s, "SignedOn", 0) * 1000)).toUpperCase(Locale.ENGLISH).replace(".", ""));
        o.addProperty("interval", num(doc, "Interval", 0));
        return o;
    }

    private JsonObject pinView(Call c, JsonObject p) {
        JsonObject o = plain(p);
        o.addProperty("IsOwner", num(p, "OperativeId", 0) == num(c.op, "CompanyUserId", -1));
        JsonArray list = new JsonArray();
        for (JsonObject ph : photos.values()) {
            if (!str(ph, "PinId").equals(str(p, "PinId"))) continue;
            JsonObject v = plain(ph);
            String u = url(c, str(ph, "_File"));
            v.addProperty("Base64", u);
            v.addProperty("Url", u);
            v.addProperty("ImageUrl", u);
            v.addProperty("IsSync", true);
            v.addProperty("IsDeleted", false);
            list.add(v);
        }
        o.add("PhotosList", list);
        return o;
    }

    // ---- paging, envelope, helpers ----

    /** Keeps the items changed after the request's Timestamp ("0" = all) and returns page PageNo of PageSize. */
    private JsonObject page(Call c, String key, List<JsonObject> all, Function<JsonObject, JsonObject> view) {
        long ts = parse(str(c.body, "Timestamp"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) if (ts <= 0 || num(o, "_upd", 0) > ts) list.add(o);
        int size = (int) num(c.body, "PageSize", 50), no = (int) Math.max(1, num(c.body, "PageNo", 1));
        if (size <= 0) size = 50;
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(list.size(), no * size); i++) items.add(view.apply(list.get(i)));
        JsonObject d = obj(key, items);
        d.addProperty("CurrentPage", no);
        d.addProperty("TotalPage", (list.size() + size - 1) / size);
        // One second back, so that a change made in the second of this answer comes again next time.
        d.addProperty("ResponseTimestamp", String.valueOf(now() - 1));
        return ok(d);
    }

    private static JsonObject env(int code, String message, JsonElement data, JsonArray apiStatus) {
        JsonObject o = obj("ResponseCode", code);
        o.addProperty("ResponseMessage", message);
        o.add("Data", data);
        o.add("ApiStatus", apiStatus);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return env(200, "Success", data, new JsonArray());
    }

    private static JsonArray status(int code, String message) {
        JsonObject s = obj("ResponseCode", code);
        s.addProperty("ResponseMessage", message);
        JsonArray a = new JsonArray();
        a.add(s);
        return a;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith(FILES)) {
                byte[] b;
                synchronized (this) {
                    b = files.get(path.substring(FILES.length()));
                }
                String type = path.endsWith(".html") ? "text/html" : path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(ex, b == null ? 404 : 200, b == null ? "text/plain" : type, b == null ? "Not found".getBytes() : b);
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "text/plain", "Not found".getBytes());
                return;
            }
            String name = path.substring(API.length()).replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Call c = new Call();
            c.host = ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port;
            c.token = ex.getRequestHeaders().getFirst("AccessToken");
            if (ct.startsWith("multipart/")) {
                c.parts = Blobs.multipart(raw, ct);
                for (Blobs.Part p : c.parts) if (p.fileName == null && p.name != null) c.body.addProperty(p.name, p.text());
            } else if (ct.contains("x-www-form-urlencoded")) {
                for (String kv : new String(raw, StandardCharsets.UTF_8).split("&"))
                    if (kv.contains("=")) c.body.addProperty(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
            } else if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) c.body = e.getAsJsonObject();
            }
            JsonObject res;
            synchronized (this) {
                Api api = apis.get(name);
                c.op = c.token == null ? null : sessions.get(c.token);
                String userId = ex.getRequestHeaders().getFirst("UserId"), companyId = ex.getRequestHeaders().getFirst("CompanyId");
                boolean open = name.equals("direct/operativelogin") || name.equals("direct/companylist");
                if (api == null) res = env(404, "Unknown endpoint " + name + ".", new JsonObject(), new JsonArray());
                else if (!open && (c.op == null || (userId != null && !userId.equals(str(c.op, "CompanyUserId")))
                        || (companyId != null && !companyId.equals(str(c.op, "_CompanyId")))))
                    res = env(401, EXPIRED, new JsonObject(), status(206, EXPIRED));
                else res = api.call(c);
                synchronized (BackendStub.class) {
                    if (nextStatus != null && name.equals(str(nextStatus, "Endpoint"))) {
                        res.add("ApiStatus", status((int) num(nextStatus, "ResponseCode", 0), str(nextStatus, "ResponseMessage")));
                        if (res.get("Data").isJsonObject()) res.getAsJsonObject("Data").add("RefId", nextStatus.get("RefId"));
                        nextStatus = null;
                    }
                }
            }
            if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " -> " + res.get("ResponseCode"));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(env(500, "Server error: " + e, new JsonObject(), new JsonArray())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private JsonObject company(Call c) {
        return companies.get(num(c.op, "_CompanyId", 0));
    }

    private boolean sameCompany(Call c, JsonObject o) {
        return num(o, "_CompanyId", -1) == num(c.op, "_CompanyId", -2);
    }

    private JsonObject drawing(Call c, long id) {
        JsonObject d = drawings.get(id);
        return d != null && sameCompany(c, d) ? d : null;
    }

    /** The operative's company's projects; a project with an "Operatives" list is shown only to those ids. */
    private List<JsonObject> visibleProjects(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : projects.values())
            if (sameCompany(c, p) && (!p.has("Operatives") || p.getAsJsonArray("Operatives").contains(c.op.get("CompanyUserId")))) list.add(p);
        return list;
    }

    /** The uploaded file: the part named PostPhoto, else the first part with a file name. */
    private static Blobs.Part filePart(Call c) {
        Blobs.Part first = null;
        for (Blobs.Part p : c.parts) {
            if (p.fileName == null) continue;
            if ("PostPhoto".equalsIgnoreCase(p.name)) return p;
            if (first == null) first = p;
        }
        return first;
    }

    private String url(Call c, String file) {
        return "http://" + c.host + FILES + file;
    }

    private static String guideFile(JsonObject g) {
        return "guide-" + str(g, "InstallationCode").replaceAll("[^A-Za-z0-9_-]", "_") + ".pdf";
    }

    private long nextId() {
        return ++lastId;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonObject stamp(JsonObject o) {
        o.addProperty("_upd", started);
        return o;
    }

    private static void touch(JsonObject o) {
        if (o != null) o.addProperty("_upd", now());
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> items(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray list(Iterable<JsonObject> all, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all) a.add(view.apply(o));
        return a;
    }

    /** A copy without the stand-in's own "_" fields. */
    private static JsonObject plain(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    /** The value of the first of these keys in any letter case, or null. */
    private static String any(JsonObject o, String... keys) {
        for (String k : keys)
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getKey().equalsIgnoreCase(k) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        return null;
    }

    private static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        return s.isEmpty() ? def : parse(s);
    }

    private static long parse(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
