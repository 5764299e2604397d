/*
 * Builds the catalogue once, at construction, from the JSON files under dir, and holds the request
 * state in plain maps and lists with no locking of its own. Loading links each section and episode
 * back to its book or radio and numbers sections from 1 in file order. It takes each one's size,
 * and a length in seconds, from its audio file under media/audio, so a missing file makes the
 * constructor throw an IOException. Replies take their type and target from the comment they
 * answer, which must already be loaded. Relations sit in one list that rel, rels and count scan in
 * full, with rels sorted newest first; newId gives rising ids and now gives strictly later
 * timestamps, so no two relations share a time. Passwords are kept as a PBKDF2-SHA256 hash with a
 * fresh random salt, tokens map to user ids, and canPlay and canRead grant access from free flags
 * and prices, then from purchase relations found by target id alone.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Data of the backend stand-in: the seed catalogue read from stubs/server/data (books, sections,
 * authors, readers, categories, book lists, topics, banners, channels, radios, events, comments)
 * and the in-memory state that requests change (accounts, tokens, favourites, likes, history,
 * bookmarks, comments, purchases, coupons, feedback). All ids are unique across kinds, so an id
 * alone names one thing. Callers hold the store's lock while they use it.
 */
final class Store {

    // ---- seed ----
    static final class Cat { long id; String name; String cover; String kind; }
    static final class Person { long id; String name, title, description, head; int credit; boolean reader; }
    static final class Section { long id; String title, audio; boolean free; Lrc lrc; transient Book book; transient int number; transient long size; transient int length; }
    /** A section's timed text (media/lrc/file), sold on its own when it has a price. */
    static final class Lrc { long id; String file; int price; }
    static final class Book {
        long id; String title, description, cover, status, created_at;
        long author, recorder, publisher, genre, age, dialect, style;
        long[] labels = {}, specials = {}, bundle = {};
        int price, raw_price, section_price, plays, sales, stars; boolean is_vip;
        List<Section> sections = new ArrayList<>();
    }
    static final class Booklist { long id; String title, description, cover, created_at; long category; int price; long[] books = {}; }
    static final class Topic { long id; String title, description, cover, created_at; long[] books = {}; }
    static final class Banner { long id; String title, image; long book, booklist, event; }
    static final class ChannelSection { String section_number, title, display_type; boolean title_shown; long[] banners, books, booklists, recorders, authors, topics; }
    static final class Channel { long id; String name, channel_type, logo; boolean fixed; List<ChannelSection> sections = new ArrayList<>(); }
    static final class Episode { long id; String title, audio, created; int episode_number; transient Radio radio; transient long size; transient int length; }
    static final class Radio { long id; String title, subtitle, description, cover; long host; int plays; List<Episode> episodes = new ArrayList<>(); }
    static final class Event { long id; String title, subtitle, cover, detail, event_time, created_at, creator, audio, link_url, link_title; }
    static final class CouponCode { String code; long book; int discount; int days; }

    // ---- state ----
    static final class User {
        long id; String username, email, phone, nickname, gender, head, description, country = "", province = "", city = "";
        String salt, hash, device_uuid, client_id, created_at, lastCheckin, boothPassword;
        int balance, checkinDays; List<String> channels; List<Long> genres;
    }
    /** A user's tie to a target (kind): favorite, like, history, bookmark, subscription (radio), purchase, tip or record. */
    static final class Rel { long id, user, target, extra; String kind, type, time; int position; }
    static final class Comment { long id, user, target, parent; String type, content, created_at; int stars, likes; }
    static final class Feedback { long id, user; String content, created_at; List<String> attachments = new ArrayList<>(); List<Feedback> replies = new ArrayList<>(); String replier; }
    static final class Coupon { long id, user, book; String code, expired_at, redeemed_at; int discount; boolean redeemed, deleted; }
    static final class Order { long id, user; String channel, product, trade_no, time; }
    static final class Upload { String type; byte[] data; }

    final Path dir;
    final Map<Long, Book> books = new LinkedHashMap<>();
    final Map<Long, Section> sections = new LinkedHashMap<>();
    final Map<Long, Person> people = new LinkedHashMap<>();
    final Map<Long, Cat> cats = new LinkedHashMap<>();
    final List<JsonObject> labelTypes = new ArrayList<>();
    final List<JsonObject> booklistCategories = new ArrayList<>();
    final Map<Long, Booklist> booklists = new LinkedHashMap<>();
    final Map<Long, Topic> topics = new LinkedHashMap<>();
    final Map<Long, Banner> banners = new LinkedHashMap<>();
    final List<Channel> channels = new ArrayList<>();
    final Map<Long, Radio> radios = new LinkedHashMap<>();
    final Map<Long, Episode> episodes = new LinkedHashMap<>();
    final Map<Long, Event> events = new LinkedHashMap<>();
    final List<String> hotKeywords = new ArrayList<>();
    final List<CouponCode> couponCodes = new ArrayList<>();
    final JsonObject products, misc;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<Rel> rels = new ArrayList<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Feedback> feedbacks = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, String> mailCodes = new HashMap<>();
    final Map<Long, Integer> shares = new HashMap<>();
    final Map<String, String> msgKeys = new HashMap<>();
    List<String> anonymousChannels;
    List<Long> anonymousGenres;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1_000_000;
    private long lastSecond;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Store(Path dir) throws IOException {
        this.dir = dir;
        Gson g = new Gson();
        for (Book b : list(g, "books.json", "books", Book[].class)) {
            books.put(b.id, b);
            int n = 0;
            for (Section s : b.sections) {
                s.book = b; s.number = ++n; s.size = Files.size(media("audio", s.audio)); s.length = seconds(s.size);
                sections.put(s.id, s);
            }
        }
        JsonObject p = read(g, "people.json");
        for (Person a : g.fromJson(p.get("authors"), Person[].class)) people.put(a.id, a);
        for (Person r : g.fromJson(p.get("recorders"), Person[].class)) { r.reader = true; people.put(r.id, r); }
        JsonObject c = read(g, "categories.json");
        for (String kind : new String[]{"genres", "ages", "dialects", "styles", "publishers", "specials"}) {
            for (Cat k : g.fromJson(c.get(kind), Cat[].class)) { k.kind = kind; cats.put(k.id, k); }
        }
        c.getAsJsonArray("label_types").forEach(e -> {
            JsonObject t = e.getAsJsonObject();
            labelTypes.add(t);
            for (Cat k : g.fromJson(t.get("labels"), Cat[].class)) { k.kind = "labels"; cats.put(k.id, k); }
        });
        c.getAsJsonArray("booklist_categories").forEach(e -> {
            booklistCategories.add(e.getAsJsonObject());
            for (Cat k : g.fromJson(e.getAsJsonObject().get("categories"), Cat[].class)) { k.kind = "booklist_categories"; cats.put(k.id, k); }
        });
        JsonObject bl = read(g, "booklists.json");
        for (Booklist l : g.fromJson(bl.get("booklists"), Booklist[].class)) booklists.put(l.id, l);
        for (Topic t : g.fromJson(bl.get("topics"), Topic[].class)) topics.put(t.id, t);
        for (Banner b : list(g, "banners.json", "banners", Banner[].class)) banners.put(b.id, b);
        channels.addAll(list(g, "channels.json", "channels", Channel[].class));
        for (Radio r : list(g, "radios.json", "radios", Radio[].class)) {
            radios.put(r.id, r);
            for (Episode e : r.episodes) {
                e.radio = r; e.size = Files.size(media("audio", e.audio)); e.length = seconds(e.size);
                episodes.put(e.id, e);
            }
        }
        for (Event e : list(g, "events.json", "events", Event[].class)) events.put(e.id, e);
        read(g, "search.json").getAsJsonArray("hot_keywords").forEach(e -> hotKeywords.add(e.getAsString()));
        couponCodes.addAll(list(g, "coupons.json", "codes", CouponCode[].class));
        products = read(g, "products.json");
        misc = read(g, "misc.json");
        JsonObject cm = read(g, "comments.json");
        cm.getAsJsonArray("users").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong(); u.nickname = o.get("nickname").getAsString(); u.head = o.get("head").getAsString();
            u.username = "seed" + u.id; u.created_at = "2024-01-01 00:00:00";
            users.put(u.id, u);   // seed listeners have no password: nobody signs in as them
        });
        cm.getAsJsonArray("comments").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Comment k = new Comment();
            k.id = o.get("id").getAsLong(); k.user = o.get("user").getAsLong(); k.type = o.get("type").getAsString();
            k.target = o.get("target").getAsLong(); k.content = o.get("content").getAsString();
            k.stars = o.get("stars").getAsInt(); k.likes = o.get("likes").getAsInt(); k.created_at = o.get("created_at").getAsString();
            comments.put(k.id, k);
        });
        cm.getAsJsonArray("replies").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Comment k = new Comment();
            k.id = o.get("id").getAsLong(); k.user = o.get("user").getAsLong(); k.parent = o.get("comment").getAsLong();
            Comment root = comments.get(k.parent);
            k.type = root.type; k.target = root.target;
            k.content = o.get("content").getAsString(); k.created_at = o.get("created_at").getAsString();
            comments.put(k.id, k);
        });
    }

    Path media(String kind, String name) {
        return dir.resolve("media").resolve(kind).resolve(name);
    }

    /** Length in whole seconds of a 16-bit mono 8 kHz WAV of this size (at least 1). */
    private static int seconds(long size) {
        return (int) Math.max(1, (size - 44) / 16000);
    }

    private JsonObject read(Gson g, String file) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(file), StandardCharsets.UTF_8)) {
            return g.fromJson(r, JsonObject.class);
        }
    }

    private <T> List<T> list(Gson g, String file, String key, Class<T[]> type) throws IOException {
        return new ArrayList<>(List.of(g.fromJson(read(g, file).get(key), type)));
    }

    // ---- ids, time, secrets ----
    long newId() {
        return nextId++;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss", one second later than the last one handed out at least. */
    String now() {
        long s = Math.max(System.currentTimeMillis() / 1000, lastSecond + 1);
        lastSecond = s;
        return LocalDateTime.ofEpochSecond(s, 0, ZoneId.systemDefault().getRules().getOffset(java.time.Instant.ofEpochSecond(s))).format(TIME);
    }

    String today() {
        return LocalDateTime.now().format(TIME).substring(0, 10);
    }

    String later(int days) {
        return LocalDateTime.now().plusDays(days).format(TIME);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String hash(String password, String salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User u, String password) {
        u.salt = hex(16);
        u.hash = hash(password, u.salt);
    }

    boolean checkPassword(User u, String password) {
        return u != null && u.hash != null && password != null && u.hash.equals(hash(password, u.salt));
    }

    String newToken(User u) {
        String t = hex(20);
        tokens.put(t, u.id);
        return t;
    }

    User findLogin(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users.values()) {
            if (name.equalsIgnoreCase(u.username) || name.equalsIgnoreCase(u.email) || name.equals(u.phone)) return u;
        }
        return null;
    }

    // ---- relations ----
    Rel rel(long user, String kind, long target) {
        for (Rel r : rels) if (r.user == user && r.kind.equals(kind) && r.target == target) return r;
        return null;
    }

    List<Rel> rels(long user, String kind, Predicate<Rel> also) {
        List<Rel> out = new ArrayList<>();
        for (Rel r : rels) if (r.user == user && r.kind.equals(kind) && (also == null || also.test(r))) out.add(r);
        out.sort((a, b) -> b.time.compareTo(a.time));
        return out;
    }

    int count(String kind, long target) {
        int n = 0;
        for (Rel r : rels) if (r.kind.equals(kind) && r.target == target) n++;
        return n;
    }

    Rel addRel(long user, String kind, String type, long target) {
        Rel r = new Rel();
        r.id = newId(); r.user = user; r.kind = kind; r.type = type; r.target = target; r.time = now();
        rels.add(r);
        return r;
    }

    boolean owns(User u, String type, long target) {
        return u != null && rel(u.id, "purchase", target) != null;
    }

    /** Whether u may listen to section s: free book or section, or the section, its book or a bundle holding it bought. */
    boolean canPlay(User u, Section s) {
        Book b = s.book;
        if (!b.is_vip && (b.price == 0 || s.free)) return true;
        if (u == null) return false;
        if (owns(u, "section", s.id) || owns(u, "book", b.id)) return true;
        for (Book x : books.values()) if (contains(x.bundle, b.id) && owns(u, "book", x.id)) return true;
        for (Booklist l : booklists.values()) if (contains(l.books, b.id) && owns(u, "booklist", l.id)) return true;
        return false;
    }

    /** Whether u may read section s's text: a free text, or the text bought. */
    boolean canRead(User u, Section s) {
        return s.lrc != null && (s.lrc.price == 0 || owns(u, "section_lrc", s.lrc.id));
    }

    static boolean contains(long[] ids, long id) {
        if (ids != null) for (long x : ids) if (x == id) return true;
        return false;
    }
}
