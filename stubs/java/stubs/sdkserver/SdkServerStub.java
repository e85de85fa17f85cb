/*
 * Stand-in for the CyraRix SDK's server, which can't be had: one small HTTP/1.1 + websocket (RFC 6455) server on
 * 127.0.0.1 only. POST /v1/sessions opens a session (answer: id, deviceId, url, socketUrl); PUT/DELETE
 * /v1/sessions/{id}/metadata/{key} and POST /v1/logs are kept; GET /v1/sessions/{id}/socket upgrades to the websocket.
 * Packets use the SDK's framing (msgpack: type, ids, compression 0/1 (LZ4 block)/2 (Zstd with the SDK's
 * src/main/assets/Dictionary.zst, read from the working dir), uncompressed length, bin payload);
 * it sends requests (type 20) given to it and keeps and prints every response (30+) and event batch (50).
 * Run: java -cp <classes:msgpack:jackson:lz4:zstd> stubs.sdkserver.SdkServerStub [port]; then type requests as
 * `<name> <json data>` (e.g. `file-system.list-items {"path":"/"}`), or `zstd` to switch Zstd-compressed requests on or off.
 * The app takes -Dcyrarix.host=http://127.0.0.1:<port>.
 * Tests: SdkServerStub.start(0), baseUrl(), request(..), awaitResponse(..), awaitEvents(..), stop(); zstd = true.
 * enableEncryption(key) (the SDK's enableEncryption key): its half of the SDK's KeyCryptoManager scheme; handshake(..)
 * sends encryption.handshake and encryption.save-client-key (type 21, plain); requests, responses and events are sealed.
 */
package stubs.sdkserver;

import com.cyrarix.sdk.encryption.KeyCryptoManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.github.luben.zstd.Zstd;
import com.github.luben.zstd.ZstdDictCompress;
import com.github.luben.zstd.ZstdDictDecompress;

import net.jpountz.lz4.LZ4Factory;

import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkServerStub {
    private static final ObjectMapper json = new ObjectMapper().enable(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS);
    private static final ObjectMapper msgpack = new ObjectMapper(new MessagePackFactory());

    private final ServerSocket server;
    private final AtomicInteger ids = new AtomicInteger();
    public final List<Map<String, Object>> sessions = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public final List<String> metadataCalls = Collections.synchronizedList(new ArrayList<String>());
    public final List<Map<String, Object>> logs = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** Every response kept by its request's message id (also its channel id unless one was given). */
    public final Map<Integer, Map<String, Object>> responses = Collections.synchronizedMap(new LinkedHashMap<Integer, Map<String, Object>>());
    /** Every event of every batch, in the order received. */
    public final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    /** The [start, end] sequence ids of each batch. */
    public final List<int[]> batches = Collections.synchronizedList(new ArrayList<int[]>());
    private volatile Socket socket;
    private volatile int sockets;
    private volatile boolean verbose;
    /** Sends requests Zstd-compressed (compression 2) with the SDK's dictionary. */
    public volatile boolean zstd;
    /** The same master key on this side; AES-GCM is symmetric, so its calls seal and open here too. Channel 0: the SDK key. */
    private volatile KeyCryptoManager crypto;

    private SdkServerStub(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(s);
                            }
                        }, "sdkserver-conn");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "sdkserver-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public static SdkServerStub start(int port) throws IOException {
        return new SdkServerStub(port);
    }

    public static void main(String[] args) throws Exception {
        SdkServerStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        stub.verbose = true;
        System.out.println("CyraRix stand-in on " + stub.baseUrl() + " (app: -Dcyrarix.host=" + stub.baseUrl() + ")");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("zstd")) {
                stub.zstd = !stub.zstd;
                System.out.println("Zstd-compressed requests " + (stub.zstd ? "on" : "off"));
                continue;
            }
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            try {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = space < 0 ? new LinkedHashMap<String, Object>()
                        : json.readValue(line.substring(space + 1), Map.class);
                System.out.println("sent " + name + " on channel " + stub.request(name, data));
            } catch (Exception e) {
                System.out.println("not sent: " + e.getMessage());
            }
        }
        Thread.currentThread().join();
    }

    public int port() {
        return server.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public boolean isConnected() {
        return socket != null;
    }

    /** How many websockets have been opened so far. */
    public int socketCount() {
        return sockets;
    }

    public void stop() throws IOException {
        server.close();
        Socket s = socket;
        if (s != null) s.close();
    }

    public void enableEncryption(String masterKey) {
        crypto = new KeyCryptoManager(masterKey);
    }

    /** Its side of the key exchange on a new channel: proves the master key, then saves a client key; returns the channel. */
    @SuppressWarnings("unchecked")
    public int handshake(String clientId) throws Exception {
        int channel = ids.incrementAndGet();
        byte[] challenge = new byte[16], clientKey = new byte[32];
        new SecureRandom().nextBytes(challenge);
        new SecureRandom().nextBytes(clientKey);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("clientId", clientId);
        data.put("data", crypto.encryptResponsePayload(channel, challenge));
        Map<String, Object> answer = awaitResponse(request(21, channel, "encryption.handshake", data), 10000);
        if (answer == null || !Arrays.equals(challenge, crypto.decryptRequestPayload(channel, (byte[]) ((Map<String, Object>) answer.get("data")).get("data")))) {
            throw new IOException("Handshake failed: " + answer);
        }
        data.put("data", crypto.encryptResponsePayload(channel, clientKey));
        if (awaitResponse(request(21, channel, "encryption.save-client-key", data), 10000) == null) throw new IOException("Client key not saved");
        crypto.saveClientSDKCPublicKey(channel, null, (byte[]) data.get("data"));
        return channel;
    }

    public void removeClientKey(int channel) throws Exception {
        if (awaitResponse(request(21, channel, "encryption.remove-client-key", new LinkedHashMap<String, Object>()), 10000) == null) throw new IOException("Client key not removed");
        crypto.removeClientPublicKey(channel);
    }

    /** Sends a request (type 20) on a new channel to the open websocket; returns the channel id. */
    public int request(String name, Map<String, Object> data) throws IOException {
        return request(20, 0, name, data);
    }

    /** Sends a request of this type on this channel (0: a new one); returns its message id. */
    public int request(int type, int channel, String name, Map<String, Object> data) throws IOException {
        Socket s = socket;
        if (s == null) throw new IOException("No device is connected");
        int id = ids.incrementAndGet();
        if (channel == 0) channel = id;
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("id", id);
        payload.put("data", data);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("id", name);
        body.put("payload", payload);
        byte[] bytes = msgpack.writeValueAsBytes(body);
        long length = bytes.length;
        if (zstd) bytes = Zstd.compress(bytes, new ZstdDictCompress(dictionary(), 3));
        if (crypto != null && type != 21) bytes = crypto.encryptResponsePayload(channel, bytes);
        MessageBufferPacker packer = MessagePack.newDefaultBufferPacker();
        packer.packInt(type).packArrayHeader(1).packInt(channel).packByte((byte) (zstd ? 2 : 0)).packLong(length);
        packer.packBinaryHeader(bytes.length).addPayload(bytes);
        packer.close();
        synchronized (s) {
            writeFrame(s.getOutputStream(), 2, packer.toByteArray());
        }
        return id;
    }

    private static byte[] dictionary() throws IOException {
        return Files.readAllBytes(Paths.get("src/main/assets/Dictionary.zst"));
    }

    public Map<String, Object> awaitResponse(int id, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Map<String, Object> r = responses.get(id);
            if (r != null) return r;
            Thread.sleep(20);
        }
        return null;
    }

    /** Waits until at least count events with this id have arrived; returns them. */
    public List<Map<String, Object>> awaitEvents(String id, int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        List<Map<String, Object>> found = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            found.clear();
            synchronized (events) {
                for (Map<String, Object> e : events) if (id.equals(e.get("id"))) found.add(e);
            }
            if (found.size() >= count) break;
            Thread.sleep(20);
        }
        return found;
    }

    public boolean awaitCondition(java.util.concurrent.Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private void print(String what, Object value) {
        if (!verbose) return;
        try {
            System.out.println(what + " " + json.writeValueAsString(value));
        } catch (IOException e) {
            System.out.println(what + " " + value);
        }
    }

    // ---- HTTP ----

    @SuppressWarnings("unchecked")
    private void serve(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null) return;
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0], path = URI.create(parts[1]).getPath();
            byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
            in.readFully(body);
            OutputStream out = s.getOutputStream();
            if (method.equals("GET") && path.matches("/v1/sessions/[^/]+/socket") && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                upgrade(s, in, out, headers.get("sec-websocket-key"));
                return;
            }
            String answer = "{}";
            int code = 200;
            if (method.equals("POST") && path.equals("/v1/sessions")) {
                Map<String, Object> session = json.readValue(body, Map.class);
                String id = "s" + (sessions.size() + 1);
                session.put("sessionId", id);
                if (crypto != null) crypto.saveClientSDKCPublicKey(0, null, Base64.getDecoder().decode((String) session.get("publicKey")));
                sessions.add(session);
                print("session", session);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("id", id);
                reply.put("deviceId", ((Map<String, Object>) ((Map<String, Object>) session.get("environment")).get("device")).get("id"));
                reply.put("url", baseUrl() + "/sessions/" + id);
                reply.put("socketUrl", "ws://127.0.0.1:" + port() + "/v1/sessions/" + id + "/socket");
                answer = json.writeValueAsString(reply);
            } else if ((method.equals("PUT") || method.equals("DELETE")) && path.matches("/v1/sessions/[^/]+/metadata/.+")) {
                String call = method + " " + path + " " + new String(body, StandardCharsets.UTF_8);
                metadataCalls.add(call);
                print("metadata", call);
            } else if (method.equals("POST") && path.equals("/v1/logs")) {
                Map<String, Object> log = json.readValue(body, Map.class);
                logs.add(log);
                print("log", log);
            } else {
                code = 404;
                answer = "{\"error\":\"not found\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
            s.close();
        } catch (Exception e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') return line.toString("ISO-8859-1").replace("\r", "");
            line.write(c);
        }
        return line.size() == 0 ? null : line.toString("ISO-8859-1");
    }

    // ---- websocket ----

    private void upgrade(Socket s, DataInputStream in, OutputStream out, String key) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        socket = s;
        sockets++;
        print("connected", sockets);
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        try {
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                int opcode = b0 & 0x0F;
                long len = b1 & 0x7F;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] data = new byte[(int) len];
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                if (opcode == 8) {
                    synchronized (s) {
                        writeFrame(out, 8, data);
                    }
                    break;
                } else if (opcode == 9) {
                    synchronized (s) {
                        writeFrame(out, 10, data);
                    }
                } else if (opcode == 0 || opcode == 1 || opcode == 2) {
                    message.write(data);
                    if ((b0 & 0x80) != 0) {
                        onPacket(message.toByteArray());
                        message.reset();
                    }
                }
            }
        } finally {
            if (socket == s) socket = null;
            s.close();
            print("disconnected", sockets);
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] data) throws IOException {
        out.write(0x80 | opcode);
        if (data.length < 126) {
            out.write(data.length);
        } else if (data.length < 65536) {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)));
        }
        out.write(data);
        out.flush();
    }

    @SuppressWarnings("unchecked")
    private void onPacket(byte[] bytes) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(bytes);
        int type = unpacker.unpackInt();
        int[] packetIds = new int[unpacker.unpackArrayHeader()];
        for (int i = 0; i < packetIds.length; i++) packetIds[i] = unpacker.unpackInt();
        byte compression = unpacker.unpackByte();
        long length = unpacker.unpackLong();
        byte[] payload = unpacker.readPayload(unpacker.unpackBinaryHeader());
        unpacker.close();
        if (crypto != null && type != 31) payload = crypto.decryptRequestPayload(type == 50 ? 0 : packetIds[0], payload);
        if (compression == 1) {
            payload = LZ4Factory.fastestInstance().fastDecompressor().decompress(payload, (int) length);
        } else if (compression == 2) {
            payload = Zstd.decompress(payload, new ZstdDictDecompress(dictionary()), (int) length);
        } else if (compression != 0) {
            print("undecoded packet, compression", compression);
            return;
        }
        Object body = msgpack.readValue(payload, Object.class);
        if (type >= 30 && type < 40) {
            responses.put(((Number) ((Map<String, Object>) body).get("id")).intValue(), (Map<String, Object>) body);
            print("response " + packetIds[0], body);
        } else if (type == 50) {
            batches.add(packetIds);
            for (List<Map<String, Object>> group : (List<List<Map<String, Object>>>) body) events.addAll(group);
            print("batch " + packetIds[0] + "-" + packetIds[1], body);
        } else {
            print("packet type " + type, body);
        }
    }
}
