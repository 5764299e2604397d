package backend;

import static backend.BackendServer.fail;
import static backend.Shapes.map;
import static backend.Shapes.o;

import backend.BackendServer.Req;
import backend.Store.Book;
import backend.Store.Booklist;
import backend.Store.Cat;
import backend.Store.Comment;
import backend.Store.Coupon;
import backend.Store.CouponCode;
import backend.Store.Event;
import backend.Store.Feedback;
import backend.Store.Person;
import backend.Store.Radio;
import backend.Store.Rel;
import backend.Store.Section;
import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The endpoint table: every path of both Retrofit services, with the handler that answers it.
 * Lists page by num/page (SDK), by a "last" id or a "timestamp" cursor (app), 20 rows a page.
 */
final class Routes {
    private static final String SMS = "SMS verification is not available on this server";
    private static final String SOCIAL = "Social sign-in is not available on this server";
    private static final String UNPAID = "The payment was not completed: the order is unpaid and nothing was added";
    private static final int PAGE = 20;

    private final Store st;

    Routes(Store st) {
        this.st = st;
    }

    /** "api/x" and "api/v2/x": the same path in the app's service and in the SDK's. */
    private static Object both(String p) {
        return new String[]{"api/" + p, "api/v2/" + p};
    }

    private static String v1(String p) {
        return "api/" + p;
    }

    private static String v2(String p) {
        return "api/v2/" + p;
    }

    // ---- paging ----
    static <T> List<T> slice(List<T> all, int from, int n) {
        from = Math.max(0, Math.min(from, all.size()));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    /** One page: num/page when sent, else the rows after the one whose id ("last") or time ("timestamp") is given. */
    static <T> List<T> page(Req q, List<T> all, Function<T, Object> id, Function<T, Object> time) {
        if (q.has("num") || q.has("page")) {
            int num = Math.max(1, q.i("num", PAGE)), page = Math.max(1, q.i("page", 1));
            return slice(all, (page - 1) * num, num);
        }
        String cursor = q.has("last") ? q.p("last") : q.p("timestamp");
        Function<T, Object> key = q.has("last") ? id : time;
        int from = 0;
        if (cursor != null && key != null) {
            for (int i = 0; i < all.size(); i++) {
                if (cursor.equals(String.valueOf(key.apply(all.get(i))))) {
                    from = i + 1;
                    break;
                }
            }
        }
        return slice(all, from, PAGE);
    }

    // ---- lookups ----
    private Book book(Req q, String k) {
        Book b = st.books.get(q.id(k));
        if (b == null) throw fail(404, "No such book");
        return b;
    }

    private Comment comment(Req q, String k) {
        Comment c = st.comments.get(q.id(k));
        if (c == null || "notice".equals(c.type)) throw fail(404, "No such comment");
        return c;
    }

    private boolean exists(long id) {
        return st.books.containsKey(id) || st.sections.containsKey(id) || st.booklists.containsKey(id)
                || st.events.containsKey(id) || st.radios.containsKey(id) || st.episodes.containsKey(id)
                || st.topics.containsKey(id) || st.people.containsKey(id)
                || (st.comments.containsKey(id) && !"notice".equals(st.comments.get(id).type));
    }

    private List<Book> books(Predicate<Book> f) {
        List<Book> out = new ArrayList<>();
        for (Book b : st.books.values()) if (f.test(b)) out.add(b);
        return out;
    }

    private static List<Book> sorted(List<Book> in, String by) {
        List<Book> out = new ArrayList<>(in);
        if (by == null) return out;
        switch (by) {
            case "latest": case "new": case "newest": out.sort(Comparator.comparing((Book b) -> b.created_at).reversed()); break;
            case "hot": case "popular": case "plays": out.sort((a, b) -> b.plays - a.plays); break;
            case "sales": out.sort((a, b) -> b.sales - a.sales); break;
            default: break;
        }
        return out;
    }

    private static boolean has(String s, String kw) {
        return s != null && s.toLowerCase().contains(kw);
    }

    private String name(long personId) {
        Person p = st.people.get(personId);
        return p == null ? null : p.name;
    }

    /** A user's tie found by its own id or by its target's id. */
    private Rel relByIdOrTarget(User u, String kind, long id) {
        for (Rel r : st.rels) if (r.user == u.id && r.kind.equals(kind) && (r.id == id || r.target == id)) return r;
        return null;
    }

    private JsonObject miscItem(String list, long id) {
        for (JsonElement e : st.misc.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw fail(404, "Not found");
    }

    void register(BackendServer s) {
        account(s);
        catalogue(s);
        social(s);
        lists(s);
        money(s);
        device(s);
    }

    // =========================================================================================
    private void account(BackendServer s) {
        s.on("POST", q -> {
            User u = st.findLogin(q.need("username"));
            if (!st.checkPassword(u, q.p("password"))) throw fail(400, "Wrong user name or password");
            return signIn(q, u);
        }, both("account/login"));
        s.on("POST", q -> {
            User u = null;
            for (User x : st.users.values()) if (q.need("phone").equals(x.phone)) u = x;
            if (!st.checkPassword(u, q.p("password"))) throw fail(400, "Wrong phone number or password");
            return signIn(q, u);
        }, both("account/login/phone"));
        s.on("POST", q -> {
            if (q.token != null) st.tokens.remove(q.token);
            return "ok";
        }, both("account/logout"));
        s.on("POST", q -> {
            User u = q.user();
            if (!st.checkPassword(u, q.p("password"))) throw fail(400, "Wrong password");
            st.users.remove(u.id);
            st.tokens.values().removeIf(id -> id == u.id);
            st.rels.removeIf(r -> r.user == u.id);
            return "ok";
        }, v2("account/delete"));
        s.on("GET", q -> q.x.login(q.user(), q.token), both("account"));
        s.on("GET", q -> q.x.login(q.user(), q.token), both("account/sync"));
        s.on("POST", q -> {
            User u = q.user();
            if (q.has("nickname")) u.nickname = q.p("nickname").trim();
            if (q.p("gender") != null) u.gender = q.p("gender");
            if (q.p("country") != null) u.country = q.p("country");
            if (q.p("province") != null) u.province = q.p("province");
            if (q.p("city") != null) u.city = q.p("city");
            String email = q.p("email");
            if (email != null && !email.trim().isEmpty() && !email.trim().equalsIgnoreCase(u.email)) {
                if (st.findLogin(email.trim()) != null) throw fail(400, "This email belongs to another account");
                u.email = email.trim().toLowerCase();
            }
            return q.x.login(u, q.token);
        }, both("account/update/info"));
        s.on("POST", q -> {
            User u = q.user();
            if (q.files.isEmpty()) throw fail(400, "No image sent");
            u.head = BackendServer.keep(st, q.files.get(0));
            return q.x.login(u, q.token);
        }, both("account/update/head"));
        s.on("POST", q -> {
            User u = q.user();
            String email = q.need("email").toLowerCase();
            checkMailCode(email, q.p("code"));
            User other = st.findLogin(email);
            if (other != null && other != u) throw fail(400, "This email belongs to another account");
            u.email = email;
            st.mailCodes.remove(email);
            return q.x.login(u, q.token);
        }, v2("account/update/email"));
        s.on("POST", q -> {
            User u = q.user();
            if (!st.checkPassword(u, q.p("old"))) throw fail(400, "The old password is wrong");
            st.setPassword(u, password(q.p("new")));
            return o("code", 0, "msg", "Password changed");
        }, both("account/update/password"));
        s.on("POST", q -> {
            if (!st.checkPassword(q.user(), q.p("password"))) throw fail(400, "Wrong password");
            return "ok";
        }, v2("account/verify_password"));

        // sign-up by email: the code goes to the outbox
        s.on("GET", q -> {
            String key = st.hex(8);
            st.msgKeys.put(key, st.now());
            return o("key", key);
        }, v2("account/request_code/pre"));
        s.on("POST", q -> {
            if (!st.msgKeys.containsKey(q.p("key"))) throw fail(400, "Request a new key first");
            String email = q.need("email").toLowerCase();
            if (!email.contains("@")) throw fail(400, "Not an email address");
            if ("sign_up".equals(q.p("type")) && st.findLogin(email) != null) throw fail(400, "This email is already registered");
            mail(email, "verification code");
            return "ok";
        }, v2("account/request_code/email/{key}"));
        s.on("POST", q -> {
            String email = q.need("email").toLowerCase();
            checkMailCode(email, q.p("code"));
            if (st.findLogin(email) != null) throw fail(400, "This email is already registered");
            User u = new User();
            u.id = st.newId();
            u.username = email;
            u.email = email;
            u.nickname = email.substring(0, email.indexOf('@'));
            u.created_at = st.now();
            st.setPassword(u, password(q.p("password")));
            st.users.put(u.id, u);
            st.mailCodes.remove(email);
            notice(u, "Welcome, " + u.nickname + "! Your account is ready.");
            String token = st.newToken(u);
            return o("code", 0, "msg", "ok", "token", token, "account", q.x.account(u));
        }, v2("account/signup/email"));
        s.on("POST", q -> {
            String email = q.need("email").toLowerCase();
            if (st.findLogin(email) == null) throw fail(400, "No account has this email");
            mail(email, "password reset code");
            return o("code", 0, "msg", "A code was sent to " + email);
        }, v1("account/forgot/request"));
        s.on("POST", q -> {
            String email = q.need("email").toLowerCase();
            checkMailCode(email, q.p("code"));
            User u = st.findLogin(email);
            if (u == null || u.hash == null) throw fail(400, "No account has this email");
            st.setPassword(u, password(q.p("password")));
            st.mailCodes.remove(email);
            st.tokens.values().removeIf(id -> id == u.id);
            return o("code", 0, "msg", "Password changed, please sign in");
        }, v1("account/forgot/reset"), v2("account/forgot/reset/email"));

        // SMS never arrives, so the phone flows refuse
        s.on("POST", q -> {
            // Every phone-number flow in the list below answers 403 before reading any parameter,
            // so no SMS code is ever produced or checked; only the email flows above can sign up
            // or reset a password.
            throw fail(403, SMS);
        }, v1("account/request_code"), v2("account/request_code/{key}"), v1("account/signup/phone"), v2("account/signup/phone"),
                v1("account/auth/phone"), v2("account/auth/phone"), v1("account/update/phone"), v2("account/update/phone"),
                v1("account/forgot/reset/phone"), v2("account/forgot/reset/phone"));

        s.on("POST", q -> {
            // Every social sign-in and binding path answers 403 without reading the token or
            // profile sent, so an account here only comes from the email sign-up.
            throw fail(403, SOCIAL);
        }, both("account/auth/social"), both("account/auth/social/bind"), v2("account/auth/social/bind/email"),
                v2("account/auth/social/bind/email/code"), v2("account/auth/social/bind/skip"), v2("account/auth/social/bind/user"),
                v2("account/social/bind"), v2("account/social/unbind"), v2("account/social/bind/weixin"), v2("account/social/bind/huawei"),
                v2("account/auth/social/weixin"), v2("account/auth/social/huawei"));

        s.on("GET", q -> o("code", 0, "msg", "ok", "referral_code", "R" + q.user().id, "referred", 0, "amount", 0, "rest", 0),
                both("account/referral"));
        s.on("GET", q -> checkin(q, q.user(), 0), v2("account/checkin"));
        s.on("POST", q -> {
            User u = q.user();
            if (u.lastCheckin != null && u.lastCheckin.startsWith(st.today())) return checkin(q, u, 1);
            String yesterday = java.time.LocalDate.parse(st.today()).minusDays(1).toString();
            u.checkinDays = u.lastCheckin != null && u.lastCheckin.startsWith(yesterday) ? u.checkinDays + 1 : 1;
            u.lastCheckin = st.now();
            return checkin(q, u, 0);
        }, both("account/checkin"));
    }

    private Object signIn(Req q, User u) {
        if (q.p("device_uuid") != null) u.device_uuid = q.p("device_uuid");
        if (q.p("client_id") != null) u.client_id = q.p("client_id");
        return q.x.login(u, st.newToken(u));
    }

    private static String password(String p) {
        if (p == null || p.length() < 6) throw fail(400, "The password needs at least 6 characters");
        return p;
    }

    private void mail(String email, String what) {
        String code = st.digits(6);
        st.mailCodes.put(email, code);
        System.out.println("[backend] mail to " + email + ": your " + what + " is " + code);
    }

    private void checkMailCode(String email, String code) {
        if (code == null || !code.trim().equals(st.mailCodes.get(email))) throw fail(400, "Wrong verification code");
    }

    private void notice(User u, String text) {
        Comment c = new Comment();
        c.id = st.newId();
        c.type = "notice";
        c.target = u.id;
        c.content = text;
        c.created_at = st.now();
        st.comments.put(c.id, c);
    }

    private Object checkin(Req q, User u, int code) {
        return o("code", code, "msg", code == 0 ? "ok" : "Already checked in today",
                "last_checkin", u.lastCheckin, "days", u.checkinDays, "bonuses", st.misc.get("checkin_bonuses"));
    }

    // =========================================================================================
    private void catalogue(BackendServer s) {
        s.on("GET", q -> channels(q), v2("channels/all"), v2("channels"), v1("channels"));
        s.on("POST", q -> {
            List<String> chosen = new ArrayList<>();
            if (q.json != null && q.json.has("channels")) q.json.getAsJsonArray("channels").forEach(e -> chosen.add(e.getAsString()));
            for (String id : chosen) if (channel(id) == null) throw fail(400, "No such channel: " + id);
            if (q.me != null) q.me.channels = chosen; else st.anonymousChannels = chosen;
            return "ok";
        }, v2("channels/customize"));
        s.on("GET", q -> {
            Store.Channel c = channel(q.p("id"));
            if (c == null) throw fail(404, "No such channel");
            return o("channel_sections", sections(q, c));
        }, both("channels/{id}"));

        s.on("GET", q -> o("hot_keywords", st.hotKeywords), both("search/hot_keywords"));
        s.on("GET", q -> {
            String kw = q.p("keyword") == null ? "" : q.p("keyword").trim().toLowerCase();
            List<String> out = new ArrayList<>();
            if (kw.isEmpty()) return out;
            for (Book b : st.books.values()) if (has(b.title, kw)) out.add(b.title);
            for (Person p : st.people.values()) if (has(p.name, kw)) out.add(p.name);
            for (Booklist l : st.booklists.values()) if (has(l.title, kw)) out.add(l.title);
            return slice(out, 0, 10);
        }, both("search/suggestion"));
        s.on("GET", q -> search(q), both("search"));

        s.on("GET", q -> labels(q), both("labels"), v2("book_vip/labels"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> Store.contains(b.labels, q.id("id"))), both("labels/{id}"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> b.is_vip && Store.contains(b.labels, q.id("id"))), v2("book_vip/labels/{id}"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> b.genre == q.id("id")), v1("genre"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> b.dialect == q.id("id")), v1("dialect"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> b.style == q.id("id")), v1("style"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> b.age == q.id("id")), v1("age"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> Store.contains(b.specials, q.id("id"))), v1("special"));
        s.on("GET", q -> catDetail(q, q.id("id"), b -> b.publisher == q.id("id")), v1("publisher"));
        s.on("GET", q -> {
            Map<String, Object> m = o();
            for (String kind : new String[]{"genres", "ages", "dialects", "styles", "specials", "publishers"}) {
                List<Object> l = new ArrayList<>();
                for (Cat c : st.cats.values()) if (kind.equals(c.kind)) l.add(q.x.choice(c));
                m.put(kind, l);
            }
            return m;
        }, v1("categories"));
        s.on("GET", q -> map(page(q, sorted(books(b -> true), q.p("sort_by")), b -> b.id, null), b -> q.x.entry(b.id)),
                both("books"));

        s.on("GET", q -> q.x.bookDetail(book(q, "book_id")), v2("books/{book_id}"));
        s.on("GET", q -> q.x.bookDetail(book(q, "id")), v1("book"));
        s.on("GET", q -> {
            Book b = book(q, "book_id");
            List<Book> rel = books(x -> x != b && (x.genre == b.genre || x.author == b.author || x.recorder == b.recorder));
            return map(slice(rel, 0, 6), x -> q.x.entry(x.id));
        }, v2("books/{book_id}/related_books"));
        s.on("GET", q -> {
            long id = book(q, "book_id").id;
            List<Object> out = new ArrayList<>();
            for (Booklist l : st.booklists.values()) if (Store.contains(l.books, id)) out.add(q.x.booklist(l.id));
            return out;
        }, v2("books/{book_id}/related_booklists"));
        s.on("GET", q -> playUrl(q), both("download"), both("play"));

        s.on("GET", q -> {
            List<Booklist> all = new ArrayList<>();
            for (Booklist l : st.booklists.values()) {
                if (!q.has("booklist_category_id") || l.category == q.id("booklist_category_id")) all.add(l);
            }
            return map(page(q, all, l -> l.id, l -> l.created_at), l -> q.x.booklist(l.id));
        }, both("booklists"));
        s.on("GET", q -> map(st.booklistCategories, c -> c), v2("booklists/categories"), v1("booklist/categories"));
        s.on("GET", q -> booklistDetail(q, q.id("booklist_id")), v2("booklists/{booklist_id}"));
        s.on("GET", q -> booklistDetail(q, q.id("id")), v1("booklist"));
        s.on("GET", q -> {
            Store.Topic t = st.topics.get(q.id("id"));
            if (t == null) throw fail(404, "No such topic");
            return q.x.topicDetail(t);
        }, both("topic"));

        s.on("GET", q -> author(q, q.id("author_id")), v2("authors/{author_id}"));
        s.on("GET", q -> author(q, q.id("id")), v1("author"));
        s.on("GET", q -> recorder(q, q.id("recorder_id")), v2("recorders/{recorder_id}"));
        s.on("GET", q -> recorder(q, q.id("id")), v1("recorder"));

        s.on("GET", q -> ranks(q), both("ranks"));
        s.on("GET", q -> rankSales(q), both("ranks/sales"));
        s.on("GET", q -> rankNew(q), v1("ranks/new_arrivals"));
        s.on("GET", q -> rankPeople(q, false), both("ranks/recorders"));
        s.on("GET", q -> rankPeople(q, true), v1("ranks/authors"));
        s.on("GET", q -> rankUsers(q, "history"), both("ranks/listening"));
        s.on("GET", q -> rankUsers(q, "purchase"), v1("ranks/spending"));

        s.on("GET", q -> recommendations(q), v1("recommendations"));
        s.on("GET", q -> picks(q, sorted(books(b -> true), "hot")), v1("recommendations/hot_hits"));
        s.on("GET", q -> picks(q, sorted(books(b -> true), "latest")), v1("recommendations/new_arrivals"));
        s.on("GET", q -> {
            List<Book> l = books(b -> true);
            l.sort((a, b) -> b.stars - a.stars);
            return picks(q, l);
        }, v1("recommendations/editors_picks"));
        s.on("GET", q -> {
            List<Book> l = books(b -> true);
            l.sort((a, b) -> st.people.get(b.author).credit - st.people.get(a.author).credit);
            return picks(q, l);
        }, v1("recommendations/best_authors"));
        s.on("GET", q -> {
            List<Long> sel = selectedGenres(q);
            List<Object> yes = new ArrayList<>(), no = new ArrayList<>();
            for (Cat c : st.cats.values()) if ("genres".equals(c.kind)) (sel.contains(c.id) ? yes : no).add(q.x.choice(c));
            return o("selected_genres", yes, "unselected_genres", no);
        }, v1("recommendations/genres"));
        s.on("POST", q -> {
            List<Long> sel = new ArrayList<>();
            for (String v : q.all("genres")) {
                for (String id : v.split(",")) {
                    Cat c = st.cats.get(Long.parseLong(id.trim()));
                    if (c == null || !"genres".equals(c.kind)) throw fail(400, "No such genre: " + id);
                    sel.add(c.id);
                }
            }
            if (q.me != null) q.me.genres = sel; else st.anonymousGenres = sel;
            return genreRecommendations(q);
        }, v1("recommendations/genres/customize"));

        s.on("GET", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.misc.getAsJsonArray("tv_channels")) {
                JsonObject c = e.getAsJsonObject();
                out.add(o("id", c.get("id").getAsLong(), "name", c.get("title").getAsString(), "title", c.get("title").getAsString(),
                        "cover", q.x.img(c.get("cover").getAsString())));
            }
            return out;
        }, v2("tv/channels"));
        s.on("GET", q -> {
            JsonObject c = miscItem("tv_channels", q.id("id"));
            List<Long> ids = new ArrayList<>();
            c.getAsJsonArray("books").forEach(e -> ids.add(e.getAsLong()));
            return o("id", c.get("id").getAsLong(), "name", c.get("title").getAsString(), "title", c.get("title").getAsString(),
                    "cover", q.x.img(c.get("cover").getAsString()), "books", map(page(q, ids, i -> i, null), q.x::book));
        }, v2("tv/channels/{id}"));
        s.on("GET", q -> map(page(q, books(b -> b.is_vip), b -> b.id, null), b -> q.x.bookDetail(b)), v2("book_vip/selected"));
        s.on("GET", q -> map(page(q, sorted(books(b -> b.is_vip), "latest"), b -> b.id, null), b -> q.x.bookDetail(b)),
                v2("book_vip/new_arrivals"));
        s.on("GET", q -> {
            throw fail(404, "No promotion at the moment");
        }, v2("btad/vip/promo"));
        s.on("GET", q -> o("popups", List.of()), v2("popups"));
        s.on("GET", q -> st.misc.get("terms"), both("terms"));
        s.on("POST", q -> {
            JsonObject u = st.misc.getAsJsonObject("update");
            // the installed build is the latest one: the stand-in offers no update
            return o("latest_version", q.has("installed_version") ? q.p("installed_version") : u.get("latest_version").getAsString(),
                    "latest_build", q.i("installed_build", u.get("latest_build").getAsInt()), "release_note", u.get("release_note").getAsString(),
                    "channel", q.has("channel") ? q.p("channel") : u.get("channel").getAsString(), "download_url", "",
                    "released_at", u.get("released_at").getAsString());
        }, both("checkupdates"));
        s.on("POST", q -> {
            long id = q.id("id");
            if (!exists(id)) throw fail(404, "Nothing to share");
            st.shares.merge(id, 1, Integer::sum);
            return o("count_of_share", st.shares.get(id));
        }, both("share"));

        s.on("GET", q -> {
            List<Object> out = new ArrayList<>();
            for (Radio r : st.radios.values()) out.add(o("stat", q.x.radioStat(r.id), "radio", q.x.radio(r.id, false)));
            return out;
        }, v1("radios"));
        s.on("GET", q -> {
            long id = q.id("id");
            if (!st.radios.containsKey(id)) throw fail(404, "No such radio");
            return o("radio", q.x.radio(id, true), "account", q.x.acct(id), "stat", q.x.radioStat(id), "msg", "ok");
        }, v1("radio"));
        s.on("GET", q -> map(page(q, events(), e -> e.id, e -> e.created_at), e -> q.x.eventDetail(e.id, false)), both("events"));
        s.on("GET", q -> {
            long id = q.id("event_id");
            if (!st.events.containsKey(id)) throw fail(404, "No such event");
            return q.x.eventDetail(id, true);
        }, v2("events/{event_id}"));
        s.on("GET", q -> {
            long id = q.id("id");
            if (!st.events.containsKey(id)) throw fail(404, "No such event");
            return q.x.eventDetail(id, false);
        }, v1("event"));
    }

    private Store.Channel channel(String id) {
        for (Store.Channel c : st.channels) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    /** Channelto: the viewer's channels (all until customised), the rest, and the first channel's first sections. */
    private Object channels(Req q) {
        List<String> chosen = q.me != null && q.me.channels != null ? q.me.channels : st.anonymousChannels;
        List<Object> mine = new ArrayList<>(), rest = new ArrayList<>();
        List<Store.Channel> ordered = new ArrayList<>();
        if (chosen != null) for (String id : chosen) if (channel(id) != null) ordered.add(channel(id));
        for (Store.Channel c : st.channels) {
            if (chosen == null || (c.fixed && !ordered.contains(c))) ordered.add(c);
        }
        for (Store.Channel c : ordered) mine.add(q.x.channel(c));
        for (Store.Channel c : st.channels) if (!ordered.contains(c)) rest.add(q.x.channel(c));
        Object first = ordered.isEmpty() ? null : o("channelSectionto", o("channel_sections", sections(q, ordered.get(0))));
        return o("channels", mine, "available_channels", rest, "first_channel", first);
    }

    private List<Object> sections(Req q, Store.Channel c) {
        long last = -1;
        try {
            last = Long.parseLong(q.p("last_section"));
        } catch (RuntimeException ignored) {
            // first page
        }
        List<Object> out = new ArrayList<>();
        for (Store.ChannelSection cs : c.sections) {
            if (Long.parseLong(cs.section_number) > last && out.size() < 10) out.add(q.x.channelSection(cs));
        }
        return out;
    }

    /** SearchResultTo: books by title, author or reader; book lists, authors, readers, radios and events by name. */
    private Object search(Req q) {
        String kw = q.p("keyword") == null ? "" : q.p("keyword").trim().toLowerCase();
        String type = q.p("type") == null ? "" : q.p("type").trim();
        List<Long> books = new ArrayList<>(), lists = new ArrayList<>(), authors = new ArrayList<>(), readers = new ArrayList<>(),
                radios = new ArrayList<>(), events = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (Book b : st.books.values()) {
                if (has(b.title, kw) || has(name(b.author), kw) || has(name(b.recorder), kw)) books.add(b.id);
            }
            for (Booklist l : st.booklists.values()) if (has(l.title, kw)) lists.add(l.id);
            for (Person p : st.people.values()) if (has(p.name, kw)) (p.reader ? readers : authors).add(p.id);
            for (Radio r : st.radios.values()) if (has(r.title, kw) || has(name(r.host), kw)) radios.add(r.id);
            for (Event e : st.events.values()) if (has(e.title, kw)) events.add(e.id);
        }
        Map<String, Object> out = o();
        found(q, out, type, "book", "books", books, q.x::book);
        found(q, out, type, "booklist", "booklists", lists, q.x::booklist);
        found(q, out, type, "author", "authors", authors, q.x::person);
        found(q, out, type, "recorder", "recorders", readers, q.x::person);
        found(q, out, type, "radio", "radios", radios, id -> q.x.radio(id, false));
        found(q, out, type, "event", "events", events, q.x::event);
        out.put("record_books", List.of());
        out.put("record_topics", List.of());
        return out;
    }

    /** Puts a page of one kind of search result, unless the search asked for another kind. */
    private static void found(Req q, Map<String, Object> out, String type, String kind, String key, List<Long> ids, Function<Long, Object> f) {
        if (type.isEmpty() || type.equals(kind)) out.put(key, map(page(q, ids, id -> id, null), f));
    }

    private Object labels(Req q) {
        List<Object> types = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject t : st.labelTypes) {
            List<Object> labels = new ArrayList<>();
            t.getAsJsonArray("labels").forEach(e -> labels.add(q.x.choice(st.cats.get(e.getAsJsonObject().get("id").getAsLong()))));
            types.add(o("name", t.get("name").getAsString(), "labels", labels));
            all.addAll(labels);
        }
        return o("standard_types", types, "labels", all);
    }

    /** CategotyDetailTo: a category or label with a page of its books. */
    private Object catDetail(Req q, long id, Predicate<Book> f) {
        Cat c = st.cats.get(id);
        if (c == null) throw fail(404, "No such category");
        List<Book> l = sorted(books(f), q.p("sort_by"));
        return o("id", c.id, "name", c.name, "books", map(page(q, l, b -> b.id, null), b -> q.x.entry(b.id)), "record_books", List.of());
    }

    private Object playUrl(Req q) {
        String type = q.p("type") == null ? "section" : q.p("type");
        long id = q.id("id");
        Section sec = st.sections.get(id);
        if (type.contains("lrc")) {
            if (sec == null || sec.lrc == null) throw fail(404, "This section has no text");
            if (!st.canRead(q.me, sec)) throw fail(403, q.me == null ? "Please sign in and buy this text" : "This text needs to be bought first");
            return o("code", 0, "msg", "ok", "url", q.x.lrc(sec.lrc.file));
        }
        String audio;
        if (st.episodes.containsKey(id)) {
            audio = st.episodes.get(id).audio;
        } else if (st.radios.containsKey(id) && !st.radios.get(id).episodes.isEmpty()) {
            audio = st.radios.get(id).episodes.get(0).audio;
        } else if (st.events.containsKey(id)) {
            audio = st.events.get(id).audio;
        } else {
            if (sec == null && st.books.containsKey(id) && !st.books.get(id).sections.isEmpty()) sec = st.books.get(id).sections.get(0);
            if (sec == null) throw fail(404, "Nothing to play");
            if (!st.canPlay(q.me, sec)) throw fail(403, q.me == null ? "Please sign in and buy this section" : "This section needs to be bought first");
            audio = sec.audio;
        }
        return o("code", 0, "msg", "ok", "url", q.x.audio(audio), "lrc_url", sec != null && st.canRead(q.me, sec) ? q.x.lrc(sec.lrc.file) : null);
    }

    private Object booklistDetail(Req q, long id) {
        Booklist l = st.booklists.get(id);
        if (l == null) throw fail(404, "No such book list");
        return q.x.booklistDetail(l);
    }

    private Object author(Req q, long id) {
        Person p = st.people.get(id);
        if (p == null) throw fail(404, "No such author");
        List<Book> l = books(b -> b.author == id || b.recorder == id);
        return o("author", q.x.person(id), "books", map(l, b -> o("book", q.x.book(b.id))),
                "stat", o("count_of_product", l.size(), "credit", p.credit));
    }

    private Object recorder(Req q, long id) {
        Person p = st.people.get(id);
        if (p == null) throw fail(404, "No such reader");
        List<Book> l = books(b -> b.recorder == id || b.author == id);
        List<Object> radios = new ArrayList<>();
        for (Radio r : st.radios.values()) if (r.host == id) radios.add(o("radio", q.x.radio(r.id, false)));
        return o("recorder", q.x.person(id), "books", map(l, b -> o("book", q.x.book(b.id))), "radios", radios,
                "stat", o("count_of_product", l.size() + radios.size(), "credit", p.credit));
    }

    private int sales(Book b) {
        return b.sales + st.count("purchase", b.id);
    }

    private Object rankSales(Req q) {
        List<Book> l = books(b -> true);
        l.sort((a, b) -> sales(b) - sales(a));
        return o("title", "Best sellers", "subtitle", "Most bought books",
                "books", map(slice(l, 0, 10), b -> o("book", q.x.book(b.id), "account", q.x.acct(b.id), "stat", o("sales", sales(b)))));
    }

    private Object rankNew(Req q) {
        return o("title", "New arrivals", "subtitle", "The newest books", "books", map(slice(sorted(books(b -> true), "latest"), 0, 10),
                b -> o("book", q.x.book(b.id), "account", q.x.acct(b.id), "stat", o("on_sale", b.created_at))));
    }

    private Object rankPeople(Req q, boolean authors) {
        List<Person> l = new ArrayList<>();
        for (Person p : st.people.values()) if (p.reader != authors) l.add(p);
        l.sort((a, b) -> b.credit - a.credit);
        return o("title", authors ? "Authors" : "Readers", "subtitle", "Ranked by credit", authors ? "authors" : "recorders",
                map(l, p -> q.x.person(p.id)));
    }

    /** Listeners ranked by plays ("history") or spenders by coins spent ("purchase"). */
    private Object rankUsers(Req q, String kind) {
        List<Object[]> rows = new ArrayList<>();
        for (User u : st.users.values()) {
            int total = 0;
            for (Rel r : st.rels) if (r.user == u.id && r.kind.equals(kind)) total += "purchase".equals(kind) ? r.position : 1;
            if (total > 0) rows.add(new Object[]{u, total});
        }
        rows.sort((a, b) -> (int) b[1] - (int) a[1]);
        boolean listening = "history".equals(kind);
        return o("title", listening ? "Listeners" : "Supporters", "subtitle", listening ? "Most listened" : "Most coins spent",
                "persons", map(slice(rows, 0, 10), r -> o(listening ? "total_listening" : "total_spending", r[1], "vip", null,
                        "account", q.x.user(((User) r[0]).id))));
    }

    private Object ranks(Req q) {
        return o("code", 0, "msg", "ok", "sales", rankSales(q), "new_arrivals", rankNew(q), "author", rankPeople(q, true),
                "recorder", rankPeople(q, false), "listening", rankUsers(q, "history"), "spending", rankUsers(q, "purchase"));
    }

    private Object picks(Req q, List<Book> l) {
        return map(page(q, l, b -> b.id, null), b -> o("book", q.x.book(b.id)));
    }

    private List<Long> selectedGenres(Req q) {
        List<Long> sel = q.me != null && q.me.genres != null ? q.me.genres : st.anonymousGenres;
        if (sel != null) return sel;
        List<Long> all = new ArrayList<>();
        for (Cat c : st.cats.values()) if ("genres".equals(c.kind)) all.add(c.id);
        return all;
    }

    private List<Object> genreRecommendations(Req q) {
        List<Object> out = new ArrayList<>();
        for (long g : selectedGenres(q)) {
            List<Book> l = books(b -> b.genre == g);
            out.add(o("id", g, "type", "genre", "name", st.cats.get(g).name, "count_of_books", l.size(),
                    "books", map(l, b -> o("book", q.x.book(b.id)))));
        }
        return out;
    }

    /** ReferralsTo: the app's home page in one answer. */
    private Object recommendations(Req q) {
        List<Object> carousels = map(st.banners.keySet(), id -> {
            Map<String, Object> c = q.x.carousel(id);
            return o("image", c.get("image"), "title", c.get("title"), "content", c.get("content"));
        });
        List<Object> recs = new ArrayList<>();
        for (Object g : genreRecommendations(q)) recs.add(g);
        List<Object> specials = new ArrayList<>(), publishers = new ArrayList<>();
        for (Cat c : st.cats.values()) {
            Object cover = o("id", c.id, "name", c.name, "title", c.name, "cover", q.x.img(c.cover));
            if ("specials".equals(c.kind)) specials.add(cover);
            if ("publishers".equals(c.kind)) publishers.add(cover);
        }
        List<Object> readers = new ArrayList<>();
        for (Person p : st.people.values()) {
            if (p.reader) readers.add(o("recorder", q.x.person(p.id), "books", map(books(b -> b.recorder == p.id), b -> o("book", q.x.book(b.id)))));
        }
        List<Comment> cs = new ArrayList<>();
        for (Comment c : st.comments.values()) if (c.parent == 0 && "book".equals(c.type)) cs.add(c);
        cs.sort((a, b) -> b.created_at.compareTo(a.created_at));
        List<Book> top = books(b -> true);
        top.sort((a, b) -> b.stars - a.stars);
        return o("carousels", carousels, "recommendations", recs,
                "hot_hits", map(slice(sorted(books(b -> true), "hot"), 0, 6), b -> o("book", q.x.book(b.id))),
                "new_arrivals", map(slice(sorted(books(b -> true), "latest"), 0, 6), b -> o("book", q.x.book(b.id))),
                "editors_picks", map(slice(top, 0, 6), b -> o("book", q.x.book(b.id))),
                "best_authors", map(slice(new ArrayList<>(st.people.values()), 0, 6), p -> p.reader ? null : o("content", p.name,
                        "book", q.x.book(books(b -> b.author == p.id).isEmpty() ? 0 : books(b -> b.author == p.id).get(0).id))),
                "specials", specials, "topics", map(st.topics.keySet(), q.x::topicCover),
                "hot_booklists", map(st.booklists.keySet(), q.x::booklist), "publishers", publishers, "hot_recorders", readers,
                "comments", map(slice(cs, 0, 5), c -> o("id", c.id, "content", c.content, "stars", c.stars, "created_at", c.created_at,
                        "account", q.x.user(c.user), "product", o("book", q.x.book(c.target)), "stat", q.x.stat(c.target))));
    }

    private List<Event> events() {
        List<Event> l = new ArrayList<>(st.events.values());
        l.sort((a, b) -> b.created_at.compareTo(a.created_at));
        return l;
    }

    // =========================================================================================
    private void social(BackendServer s) {
        s.on("GET", q -> {
            String type = q.need("type");
            long id = q.id("id");
            List<Comment> all = q.x.topComments(type, id);
            if (q.has("num") || q.has("page")) return q.x.commentsBlock(type, id, Math.max(1, q.i("num", PAGE)), Math.max(1, q.i("page", 1)));
            if ("hottest".equals(q.p("category"))) all.sort((a, b) -> q.x.likes(b) - q.x.likes(a));
            return q.x.commentsBlock(type, id, page(q, all, c -> c.id, c -> c.created_at));
        }, both("comments"));
        s.on("POST", q -> {
            User u = q.user();
            long id = q.id("id");
            if (!exists(id)) throw fail(404, "Nothing to comment on");
            Comment c = new Comment();
            c.id = st.newId();
            c.user = u.id;
            c.type = q.need("type");
            c.target = id;
            c.content = q.need("content");
            c.stars = Math.max(0, Math.min(5, q.i("general_star", 0)));
            c.created_at = st.now();
            st.comments.put(c.id, c);
            return o("id", c.id, "created_at", c.created_at);
        }, v2("comments"), v1("comment"));
        s.on("DELETE", q -> deleteComment(q, comment(q, "comment_id")), v2("comments/{comment_id}"));
        s.on("DELETE", q -> deleteComment(q, comment(q, "id")), v1("comment"));
        s.on("GET", q -> q.x.reviewDetail(comment(q, "comment_id")), v2("comments/{comment_id}"));
        s.on("GET", q -> q.x.reviewDetail(comment(q, "id")), v1("comment"));
        s.on("GET", q -> map(page(q, q.x.replies(comment(q, "comment_id").id), c -> c.id, c -> c.created_at), q.x::reply),
                v2("comments/{comment_id}/replies"));
        s.on("GET", q -> map(page(q, q.x.replies(comment(q, "id").id), c -> c.id, c -> c.created_at), q.x::reply),
                v1("comment/replies"));
        s.on("POST", q -> {
            User u = q.user();
            Comment to = comment(q, "comment_id");
            Comment c = new Comment();
            c.id = st.newId();
            c.user = u.id;
            c.parent = to.id;
            c.type = to.type;
            c.target = to.target;
            c.content = q.need("content");
            c.created_at = st.now();
            st.comments.put(c.id, c);
            return o("id", c.id, "created_at", c.created_at);
        }, v2("comments/replies"), v1("comment/reply"));
        s.on("DELETE", q -> deleteComment(q, comment(q, "id")), v2("comments/replies"), v1("comment/reply"));

        s.on("POST", q -> {
            User u = q.user();
            long id = q.id("id");
            if (!exists(id)) throw fail(404, "Nothing to like");
            Rel r = st.rel(u.id, "like", id);
            if (r == null) r = st.addRel(u.id, "like", q.p("type"), id);
            return o("like", q.x.mark(r), "count_of_like", likeCount(id));
        }, both("like"));
        s.on("DELETE", q -> {
            Rel r = relByIdOrTarget(q.user(), "like", q.id("id"));
            if (r == null) throw fail(404, "Not liked");
            st.rels.remove(r);
            return q.v2 ? o("like", null, "count_of_like", likeCount(r.target)) : "ok";
        }, both("like"));
        s.on("POST", q -> {
            User u = q.user();
            long id = q.id("id");
            if (!exists(id)) throw fail(404, "Nothing to add to favourites");
            Rel r = st.rel(u.id, "favorite", id);
            if (r == null) r = st.addRel(u.id, "favorite", q.p("type"), id);
            return o("favorite", q.x.mark(r), "count_of_favorite", st.count("favorite", id));
        }, both("favorite"));
        s.on("DELETE", q -> {
            Rel r = relByIdOrTarget(q.user(), "favorite", q.id("id"));
            if (r == null) throw fail(404, "Not in favourites");
            st.rels.remove(r);
            return o("favorite", null, "count_of_favorite", st.count("favorite", r.target));
        }, both("favorite"));

        s.on("POST", q -> {
            User u = q.user();
            long id = q.id("id");
            long target, extra;
            if (st.sections.containsKey(id)) {
                target = st.sections.get(id).book.id;
                extra = id;
            } else if (st.episodes.containsKey(id)) {
                target = st.episodes.get(id).radio.id;
                extra = id;
            } else if (st.books.containsKey(id) && !st.books.get(id).sections.isEmpty()) {
                target = id;
                extra = st.books.get(id).sections.get(0).id;
            } else {
                throw fail(404, "Nothing to remember");
            }
            Rel r = st.rel(u.id, "history", target);
            if (r == null) r = st.addRel(u.id, "history", q.p("type"), target);
            r.extra = extra;
            r.position = Math.max(0, q.i("position", 0));
            r.time = st.now();
            return st.radios.containsKey(target) ? q.x.fmRow(r) : q.x.history(r);
        }, both("history"));
        s.on("DELETE", q -> {
            Rel r = relByIdOrTarget(q.user(), "history", q.id("id"));
            if (r == null) throw fail(404, "Not in history");
            st.rels.remove(r);
            return "ok";
        }, v2("history"));

        s.on("GET", q -> {
            User u = q.user();
            long id = q.id("id");
            List<Rel> marks = st.rels(u.id, "bookmark", r -> r.extra == id || r.target == id);
            return map(marks, q.x::bookmark);
        }, both("bookmark"));
        s.on("POST", q -> {
            User u = q.user();
            long id = q.id("id");
            Rel r;
            if (st.sections.containsKey(id)) {
                r = st.addRel(u.id, "bookmark", q.p("type"), st.sections.get(id).book.id);
            } else if (st.episodes.containsKey(id)) {
                r = st.addRel(u.id, "bookmark", q.p("type"), st.episodes.get(id).radio.id);
            } else {
                throw fail(404, "Only a section or an episode takes a bookmark");
            }
            r.extra = id;
            r.position = Math.max(0, q.i("position", 0));
            return q.x.bookmark(r);
        }, both("bookmark"));
        s.on("DELETE", q -> {
            Rel r = relByIdOrTarget(q.user(), "bookmark", q.id("id"));
            if (r == null) throw fail(404, "No such bookmark");
            st.rels.remove(r);
            return "ok";
        }, both("bookmark"));

        s.on("POST", q -> {
            User u = q.user();
            long id = q.id("id");
            if (!st.radios.containsKey(id)) throw fail(404, "No such radio");
            Rel r = st.rel(u.id, "subscription", id);
            if (r == null) r = st.addRel(u.id, "subscription", "radio", id);
            return o("code", 0, "msg", "ok", "subscription", o("id", r.id, "name", st.radios.get(id).title),
                    "count_of_subscription", st.count("subscription", id));
        }, v1("radio/subscribe"));
        s.on("DELETE", q -> {
            Rel r = relByIdOrTarget(q.user(), "subscription", q.id("id"));
            if (r == null) throw fail(404, "Not subscribed");
            st.rels.remove(r);
            return o("code", 0, "msg", "ok", "count_of_subscription", st.count("subscription", r.target));
        }, v1("radio/subscription"));

        s.on("POST", q -> {
            User u = q.user();
            Feedback f = feedback(q, u);
            st.feedbacks.put(f.id, f);
            return feedbackRow(f);
        }, v2("feedbacks"));
        s.on("POST", q -> {
            Feedback f = new Feedback();
            f.id = st.newId();
            f.user = q.me == null ? 0 : q.me.id;
            f.content = q.need("content") + (q.has("email") ? "\n(" + q.p("email") + ")" : "");
            f.created_at = st.now();
            st.feedbacks.put(f.id, f);
            return "ok";
        }, v1("feedback"));
        s.on("GET", q -> {
            User u = q.user();
            List<Feedback> l = new ArrayList<>();
            for (Feedback f : st.feedbacks.values()) if (f.user == u.id) l.add(0, f);
            return o("feedbacks", map(page(q, l, f -> f.id, f -> f.created_at), this::feedbackRow));
        }, v2("feedbacks"));
        s.on("GET", q -> feedbackDetail(q, myFeedback(q)), v2("feedbacks/{feedback_id}"));
        s.on("GET", q -> o("feedback_replies", map(page(q, myFeedback(q).replies, f -> f.id, f -> f.created_at), r -> o(
                "feedback_reply_id", r.id, "created", r.created_at, "replier", r.replier, "content", r.content,
                "attachments", map(r.attachments, a -> q.x.img(a))))), v2("feedbacks/{feedback_id}/replies"));
        s.on("POST", q -> {
            Feedback f = myFeedback(q);
            Feedback r = feedback(q, q.user());
            r.replier = q.me.nickname;
            f.replies.add(r);
            return feedbackDetail(q, r);
        }, v2("feedbacks/{feedback_id}/replies"));

        s.on("GET", q -> {
            User u = q.user();
            List<Comment> mine = new ArrayList<>();
            for (Comment c : st.comments.values()) if (c.user == u.id && !"notice".equals(c.type)) mine.add(c);
            mine.sort((a, b) -> b.created_at.compareTo(a.created_at));
            return map(page(q, mine, c -> c.id, c -> c.created_at), c -> c.parent == 0 ? o("comment", q.x.commentEntity(c)) : o("reply", q.x.reply(c)));
        }, both("account/message/comments"));
        s.on("GET", q -> {
            User u = q.user();
            List<Comment> toMe = new ArrayList<>();
            for (Comment c : st.comments.values()) {
                Comment to = c.parent == 0 ? null : st.comments.get(c.parent);
                if (to != null && to.user == u.id && c.user != u.id) toMe.add(c);
            }
            toMe.sort((a, b) -> b.created_at.compareTo(a.created_at));
            return map(page(q, toMe, c -> c.id, c -> c.created_at), q.x::reply);
        }, both("account/message/replies"));
        s.on("GET", q -> {
            User u = q.user();
            List<Comment> notes = new ArrayList<>();
            for (Comment c : st.comments.values()) if ("notice".equals(c.type) && c.target == u.id) notes.add(0, c);
            return map(page(q, notes, c -> c.id, c -> c.created_at),
                    c -> o("id", c.id, "content", c.content, "created_at", c.created_at, "stars", 0, "count_of_episodes", 0));
        }, both("account/message/notifications"));
    }

    private int likeCount(long id) {
        Comment c = st.comments.get(id);
        return c != null ? c.likes + st.count("like", id) : st.count("like", id);
    }

    /** Deletes the viewer's own comment or reply with every reply under it. */
    private Object deleteComment(Req q, Comment c) {
        if (c.user != q.user().id) throw fail(403, "Only its writer deletes a comment");
        List<Long> gone = new ArrayList<>(List.of(c.id));
        for (boolean more = true; more; ) {
            more = false;
            for (Comment x : st.comments.values()) {
                if (!gone.contains(x.id) && gone.contains(x.parent)) {
                    gone.add(x.id);
                    more = true;
                }
            }
        }
        st.comments.keySet().removeAll(gone);
        st.rels.removeIf(r -> gone.contains(r.target));
        return "ok";
    }

    private Feedback feedback(Req q, User u) {
        Feedback f = new Feedback();
        f.id = st.newId();
        f.user = u.id;
        f.content = q.need("content");
        f.created_at = st.now();
        for (BackendServer.Part p : q.files) f.attachments.add(BackendServer.keep(st, p));
        return f;
    }

    private Feedback myFeedback(Req q) {
        Feedback f = st.feedbacks.get(q.id("feedback_id"));
        if (f == null || f.user != q.user().id) throw fail(404, "No such feedback");
        return f;
    }

    private Object feedbackRow(Feedback f) {
        return o("feedback_id", f.id, "has_solved", false, "has_read", false, "created_at", f.created_at, "content", f.content);
    }

    private Object feedbackDetail(Req q, Feedback f) {
        return o("feedback_id", f.id, "created_at", f.created_at, "content", f.content, "attachments", map(f.attachments, q.x::img));
    }

    // =========================================================================================
    private void lists(BackendServer s) {
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "history", r -> st.books.containsKey(r.target)), r -> r.id, r -> r.time),
                q.x::history), both("account/book/history"));
        s.on("POST", q -> {
            long u = q.user().id;
            st.rels.removeIf(r -> r.user == u && r.kind.equals("history") && st.books.containsKey(r.target));
            return "ok";
        }, both("account/book/history/clean"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "history", r -> st.radios.containsKey(r.target)), r -> r.id, r -> r.time),
                q.x::fmRow), v1("account/radio/history"));
        s.on("POST", q -> {
            long u = q.user().id;
            st.rels.removeIf(r -> r.user == u && r.kind.equals("history") && st.radios.containsKey(r.target));
            return "ok";
        }, v1("account/radio/history/clean"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "favorite", r -> st.books.containsKey(r.target)), r -> r.id, r -> r.time),
                r -> o("id", r.id, "created_at", r.time, "book", q.x.book(r.target))), both("account/book/favorite"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "favorite", r -> st.booklists.containsKey(r.target)), r -> r.id, r -> r.time),
                r -> o("id", r.id, "created_at", r.time, "booklist", q.x.booklist(r.target))), v2("account/booklist/favorite"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "favorite", r -> st.events.containsKey(r.target)), r -> r.id, r -> r.time),
                r -> o("id", r.id, "created_at", r.time, "event", q.x.event(r.target))), both("account/event/favorite"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "favorite", r -> st.radios.containsKey(r.target) || st.episodes.containsKey(r.target)),
                r -> r.id, r -> r.time), q.x::fmRow), v1("account/radio/favorite"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "subscription", null), r -> r.id, r -> r.time), q.x::fmRow),
                v1("account/radio/subscription"));
        s.on("GET", q -> map(page(q, st.rels(q.user().id, "purchase", r -> !st.booklists.containsKey(r.target)),
                r -> r.id, r -> r.time), q.x::purchase), both("account/book/purchase"));
        s.on("GET", q -> {
            List<Rel> all = st.rels(q.user().id, "purchase", null);
            all.addAll(st.rels(q.user().id, "tip", null));
            all.sort((a, b) -> b.time.compareTo(a.time));
            return map(page(q, all, r -> r.id, r -> r.time), q.x::purchase);
        }, both("account/transaction/purchase"));
        s.on("GET", q -> {
            q.user();
            return List.of();   // a recharge never succeeds here
        }, both("account/transaction/recharge"));

        s.on("GET", q -> map(coupons(q.user(), null), q.x::coupon), both("account/coupons"));
        s.on("GET", q -> map(coupons(q.user(), true), q.x::coupon), v2("account/coupons/valid"));
        s.on("GET", q -> map(coupons(q.user(), false), q.x::coupon), v2("account/coupons/invalid"));
        s.on("POST", q -> {
            User u = q.user();
            String code = q.need("code");
            CouponCode cc = null;
            for (CouponCode x : st.couponCodes) if (x.code.equalsIgnoreCase(code)) cc = x;
            if (cc == null) throw fail(400, "Unknown code");
            for (Coupon c : st.coupons.values()) if (c.user == u.id && c.code.equalsIgnoreCase(code)) throw fail(400, "This code was used already");
            Coupon c = new Coupon();
            c.id = st.newId();
            c.user = u.id;
            c.book = cc.book;
            c.code = cc.code;
            c.discount = cc.discount;
            c.expired_at = st.later(cc.days);
            st.coupons.put(c.id, c);
            return o("coupons", List.of(q.x.coupon(c)));
        }, both("account/coupons/redeem"));
        s.on("POST", q -> {
            User u = q.user();
            boolean found = false;
            for (Coupon c : st.coupons.values()) {
                if (c.user == u.id && (c.code.equalsIgnoreCase(q.need("code")) || String.valueOf(c.id).equals(q.p("code")))) {
                    c.deleted = true;
                    found = true;
                }
            }
            if (!found) throw fail(404, "No such coupon");
            return o("code", 0, "msg", "ok");
        }, v1("account/coupons/delete"));
        s.on("GET", q -> o("tmall_coupons", List.of()), v2("associates/tmall_coupons"));

        s.on("GET", q -> {
            User u = q.user();
            List<Object> out = new ArrayList<>();
            for (Rel r : st.rels(u.id, "record", null)) {
                JsonObject book = recordBookOf(r.target);
                out.add(o("id", r.id, "account", q.x.user(u.id), "record_book", book == null ? null : recordBook(q, book),
                        "record_section", recordSection(r.target), "url", q.x.img(r.type), "length", 0,
                        "size", st.uploads.get(r.type.substring(7)).data.length, "share_url", q.x.img(r.type), "created_at", r.time));
            }
            return out;
        }, v2("account/records"));
        s.on("DELETE", q -> {
            Rel r = relByIdOrTarget(q.user(), "record", q.id("id"));
            if (r == null) throw fail(404, "No such recording");
            st.rels.remove(r);
            return "ok";
        }, v2("account/records"));
    }

    private List<Coupon> coupons(User u, Boolean valid) {
        List<Coupon> out = new ArrayList<>();
        String now = st.now();
        for (Coupon c : st.coupons.values()) {
            if (c.user != u.id || c.deleted) continue;
            boolean ok = !c.redeemed && c.expired_at.compareTo(now) > 0;
            if (valid == null || valid == ok) out.add(0, c);
        }
        return out;
    }

    // =========================================================================================
    private void money(BackendServer s) {
        s.on("POST", q -> buy(q), both("account/buy"));
        s.on("POST", q -> {
            User u = q.user();
            int amount = q.i("amount", 0);
            if (amount <= 0) throw fail(400, "Give a positive amount");
            if (!exists(q.id("product_id"))) throw fail(404, "Nothing to tip");
            if (u.balance < amount) throw fail(402, "Your balance (" + u.balance + " coins) does not cover the tip (" + amount + " coins)");
            u.balance -= amount;
            Rel r = st.addRel(u.id, "tip", "tip", q.id("product_id"));
            r.position = amount;
            return q.x.purchase(r);
        }, both("account/tip"));
        s.on("POST", q -> {
            // A signed-in caller gets 400 "Unknown code" for any input; the code parameter is
            // never read. A guest still gets 401 first from q.user().
            q.user();
            throw fail(400, "Unknown code");
        }, both("account/redeem"));

        s.on("GET", q -> st.products.get("recharge"), both("account/recharge/products"), v1("account/recharge/mmpay/products"));
        s.on("GET", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.products.getAsJsonArray("recharge")) {
                JsonObject p = e.getAsJsonObject();
                out.add(o("product_identifier", p.get("identifier").getAsString(), "title", p.get("title").getAsString(),
                        "amount", p.get("amount").getAsString(), "product", p));
            }
            return out;
        }, v2("account/recharge/googleplay/products"));
        s.on("GET", q -> o("subscriptions", st.products.get("subscriptions")), v2("account/subscriptions"), v2("account/subscriptions/googleplay"));
        s.on("GET", q -> huaweiProducts("recharge", "identifier"), v2("account/recharge/huawei_pay/products"));
        s.on("GET", q -> huaweiProducts("subscriptions", "product_identifier"), v2("account/recharge/huawei_pay/subscriptions"));
        s.on("GET", q -> o("tips", st.misc.get("recharge_tips")), v2("account/recharge/tips/{platform}"));
        s.on("GET", q -> o("tips", st.misc.get("subscription_tips")), v2("account/subscriptions/tips/{platform}"));

        // orders are opened and stay unpaid; every validation answers "unpaid"
        s.on("POST", q -> o("balance", q.user().balance, "order_info", order(q, "alipay").trade_no), both("account/recharge/alipay/order"));
        // An Order is stored with a trade number, but appid, partnerid, prepayid, noncestr,
        // timestamp, package and sign come back empty. A WeChat Pay app payment needs these fields
        // filled in, so the client cannot complete a payment with this answer.
        s.on("POST", q -> {
            Store.Order o = order(q, "weixin");
            return o("out_trade_no", o.trade_no, "appid", "", "partnerid", "", "prepayid", "", "noncestr", "", "timestamp", "",
                    "package", "", "sign", "", "code_url", "weixin://wxpay/bizpayurl?pr=" + o.trade_no);
        }, both("account/recharge/weixin/app_order"));
        s.on("POST", q -> o("out_trade_no", order(q, "googleplay").trade_no), v2("account/pay/googleplay/order"));
        s.on("POST", q -> {
            // As with the WeChat order, the Huawei fields other than requestId and productNo are
            // empty strings or 0, so no payment can be started from this answer.
            Store.Order o = order(q, "huawei");
            return o("requestId", o.trade_no, "productNo", o.product, "url", "", "urlVer", "", "serviceCatalog", "", "applicationID", "",
                    "merchantId", "", "merchantName", "", "sdkChannel", 0, "sign", "");
        }, v2("account/recharge/huawei_pay/order"));
        s.on("POST", q -> o("out_trade_no", order(q, "hisense").trade_no, "notify_url", ""),
                v2("account/recharge/hisense_pay/order"), v2("account/recharge/mi_pay/order"));
        s.on("POST", q -> {
            // Each validation path answers 402 without reading the receipt, token or order number
            // sent. A store's receipt check would confirm a paid purchase; here none of the orders
            // opened above is ever credited.
            q.user();
            throw fail(402, UNPAID);
        }, both("account/recharge/alipay/validate"), v2("account/recharge/weixin/validate"), both("account/recharge/googleplay/validate"),
                v2("account/pay/googleplay/validate"), v2("account/recharge/huawei_pay/validate"), v2("account/recharge/huawei_pay/order_validate"),
                v2("account/recharge/hisense_pay/validate"), v2("account/recharge/mi_pay/validate"), v1("account/recharge/mmpay/validate"));
    }

    private Store.Order order(Req q, String channel) {
        Store.Order o = new Store.Order();
        o.id = st.newId();
        o.user = q.user().id;
        o.channel = channel;
        o.product = q.p("id") != null ? q.p("id") : q.json == null ? null : String.valueOf(q.json);
        o.trade_no = "SO" + o.id;
        o.time = st.now();
        st.orders.put(o.id, o);
        return o;
    }

    private Object huaweiProducts(String list, String idKey) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st.products.getAsJsonArray(list)) {
            out.add(o("product_identifier", e.getAsJsonObject().get(idKey).getAsString(), "product", e));
        }
        return out;
    }

    /** A purchase with coins: refused unless the balance covers the price. */
    private Object buy(Req q) {
        User u = q.user();
        String type = q.need("product_type");
        long id = q.id("product_id");
        int price;
        long bookId = 0, extra = 0;
        switch (type) {
            case "book": {
                Book b = book(q, "product_id");
                if (b.price == 0 && !b.is_vip) throw fail(400, "This book is free");
                if (st.owns(u, "book", b.id)) throw fail(400, "You own this book already");
                price = b.price;
                bookId = b.id;
                break;
            }
            case "section": {
                Section sec = st.sections.get(id);
                if (sec == null) throw fail(404, "No such section");
                if (st.canPlay(u, sec)) throw fail(400, "You can listen to this section already");
                price = sec.book.section_price;
                bookId = sec.book.id;
                break;
            }
            case "booklist": {
                Booklist l = st.booklists.get(id);
                if (l == null) throw fail(404, "No such book list");
                if (l.price == 0) throw fail(400, "This book list is free");
                if (st.owns(u, "booklist", l.id)) throw fail(400, "You own this book list already");
                price = l.price;
                break;
            }
            case "section_lrc": {
                Section sec = st.sections.get(id);
                if (sec == null || sec.lrc == null) throw fail(404, "This section has no text");
                if (sec.lrc.price == 0) throw fail(400, "This text is free");
                if (st.canRead(u, sec)) throw fail(400, "You own this text already");
                price = sec.lrc.price;
                bookId = sec.book.id;
                extra = sec.id;
                id = sec.lrc.id;
                break;
            }
            default:
                throw fail(400, "Cannot buy a " + type + " with coins");
        }
        Coupon coupon = null;
        if (q.has("coupon_id")) {
            coupon = st.coupons.get(q.id("coupon_id"));
            if (coupon == null || coupon.user != u.id || coupon.redeemed || coupon.deleted || coupon.book != bookId
                    || coupon.expired_at.compareTo(st.now()) <= 0) {
                throw fail(400, "This coupon cannot be used here");
            }
            price = Math.max(1, price - coupon.discount);
        }
        if (u.balance < price) {
            throw fail(402, "Your balance (" + u.balance + " coins) does not cover the price (" + price + " coins)");
        }
        u.balance -= price;
        if (coupon != null) {
            coupon.redeemed = true;
            coupon.redeemed_at = st.now();
        }
        Rel r = st.addRel(u.id, "purchase", type, id);
        r.position = price;
        r.extra = extra;
        return q.x.purchase(r);
    }

    // =========================================================================================
    /** The booth (kiosk) variant's endpoints, the read-aloud recordings, and e-books (none in the seed). */
    private void device(BackendServer s) {
        s.on("POST", q -> {
            // Each device sign-in path answers 403 whatever serial or organisation is sent, so no
            // booth device ever signs in here.
            throw fail(403, "Unknown device");
        }, v2("account/auth/org-device"), v2("account/auth/org-device/bind"), v2("account/auth/serial-device"));
        s.on("POST", q -> {
            User u = q.user();
            u.boothPassword = Store.hash(password(q.p("password")), u.salt == null ? "" : u.salt);
            return "ok";
        }, v2("booth/auth/set_password"));
        s.on("POST", q -> {
            User u = q.user();
            if (u.boothPassword == null || !u.boothPassword.equals(Store.hash(q.need("password"), u.salt == null ? "" : u.salt))) {
                throw fail(400, "Wrong password");
            }
            return "ok";
        }, v2("booth/auth/verify_password"));
        s.on("POST", q -> {
            User u = q.user();
            if (u.boothPassword != null && !u.boothPassword.equals(Store.hash(q.need("password"), u.salt == null ? "" : u.salt))) {
                throw fail(400, "Wrong password");
            }
            u.boothPassword = null;
            return "ok";
        }, v2("booth/auth/clear_password"));
        s.on("GET", q -> o("permissions", List.of()), v2("booth/permissions"));
        s.on("GET", q -> {
            String t = st.hex(8);
            return o("token", t, "url", q.x.base + "booth/auth/" + t, "expired", st.later(1));
        }, v2("booth/auth/request"));
        s.on("GET", q -> {
            throw fail(403, "Not authorised");   // nobody confirms a booth here
        }, v2("booth/auth/check"));
        s.on("GET", q -> st.misc.get("booth_settings"), v2("booth/settings"));
        s.on("GET", q -> o("ads", List.of()), v2("booth/ads"));
        s.on("GET", q -> {
            // Both booth coupon lookups answer 404 for every id; the path variable is never read.
            throw fail(404, "No coupon");
        }, v2("booth/book_coupons/{id}"), v2("booth/record_topic_coupons/{id}"));
        s.on("GET", q -> o("entries", map(st.books.values(), b -> o("content_id", b.id, "content_type", "book", "cover", q.x.img(b.cover),
                "cover_width", 1, "tag", b.price == 0 ? "free" : "", "tag_color", "#fa8100", "title", b.title))), v2("booth/home"));
        s.on("GET", q -> o(), v2("booth/remote/heartbeat"));
        s.on("GET", q -> List.of(), v2("booth/remote/commands"));
        s.on("POST", q -> o(), v2("booth/remote/commands"), v2("booth/remote/results"));
        s.on("GET", q -> o("FAQ", st.misc.get("faq")), v2("booth/faq"));
        s.on("GET", q -> {
            List<Object> l = new ArrayList<>();
            for (Store.Channel c : st.channels) l.add(q.x.channel(c));
            return o("channels", l, "available_channels", List.of());
        }, v2("booth/bp/channels"));
        s.on("GET", q -> {
            Store.Channel c = channel(q.p("channel_id"));
            if (c == null) throw fail(404, "No such channel");
            List<Long> ids = new ArrayList<>();
            for (Store.ChannelSection cs : c.sections) if (cs.books != null) for (long id : cs.books) if (!ids.contains(id)) ids.add(id);
            return o("books", map(page(q, ids, i -> i, null), q.x::book), "ccpdb_books", List.of());
        }, v2("booth/bp/channels/{channel_id}"));
        s.on("GET", q -> o("banners", map(st.banners.keySet(), q.x::carousel)), v2("booth/bp/banners"));
        s.on("GET", q -> o("covers", map(st.books.values(), b -> o("image", q.x.img(b.cover), "title", b.title))), v2("booth/bp/covers"));

        s.on("GET", q -> o("channels", st.misc.get("record_channels")), v2("booth/record/channels"));
        s.on("GET", q -> {
            JsonObject c = miscItem("record_channels", q.id("id"));
            List<Object> items = new ArrayList<>();
            for (JsonElement e : st.misc.getAsJsonArray("record_books")) items.add(o("channel_item", o("record_book", recordBook(q, e.getAsJsonObject()))));
            for (JsonElement e : st.misc.getAsJsonArray("record_topics")) items.add(o("channel_item", o("record_topic", recordTopic(q, e.getAsJsonObject(), false))));
            return o("channel_id", c.get("id").getAsLong(), "channel_title", c.get("title").getAsString(), "channel_items", page(q, items, null, null));
        }, v2("booth/record/channels/{id}"));
        s.on("GET", q -> recordBook(q, miscItem("record_books", q.id("id"))), v2("booth/record/books/{id}"));
        s.on("GET", q -> {
            Object sec = recordSection(q.id("id"));
            if (sec == null) throw fail(404, "No such text");
            return sec;
        }, v2("booth/record/sections/{id}"));
        s.on("GET", q -> o("record_topics", map(st.misc.getAsJsonArray("record_topics").asList(), e -> recordTopic(q, e.getAsJsonObject(), false))),
                v2("booth/record/topics"));
        s.on("GET", q -> recordTopic(q, miscItem("record_topics", q.id("id")), true), v2("booth/record/topics/{id}"));
        s.on("GET", q -> {
            List<Object> cats = new ArrayList<>();
            List<Object> first = null;
            for (JsonElement e : st.misc.getAsJsonArray("bgm_categories")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> bgms = map(c.getAsJsonArray("bgms").asList(), b -> bgm(q, b.getAsJsonObject()));
                if (first == null) first = bgms;
                cats.add(o("id", c.get("id").getAsLong(), "name", c.get("name").getAsString(), "bgms", bgms));
            }
            return o("categories", cats, "default_bgms", first);
        }, v2("booth/record/bgms"));
        s.on("GET", q -> {
            for (JsonElement e : st.misc.getAsJsonArray("bgm_categories")) {
                for (JsonElement b : e.getAsJsonObject().getAsJsonArray("bgms")) {
                    if (b.getAsJsonObject().get("id").getAsLong() == q.id("id")) return bgm(q, b.getAsJsonObject());
                }
            }
            throw fail(404, "No such music");
        }, v2("booth/record/bgms/{id}"));
        s.on("POST", q -> {
            User u = q.user();
            if (q.files.isEmpty()) throw fail(400, "No recording sent");
            long section = q.id("record_section_id");
            if (recordSection(section) == null) throw fail(404, "No such text");
            String path = BackendServer.keep(st, q.files.get(0));
            st.addRel(u.id, "record", path, section);
            return o("url", q.x.img(path));
        }, v2("booth/record/upload"));

        // The e-book and external catalogue paths from here on return only empty lists or 404,
        // whatever ids or search terms are sent.
        s.on("GET", q -> o("ebooks", List.of()), v2("ebooks"));
        s.on("GET", q -> o("categories", List.of()), v2("ebooks/categories"));
        s.on("GET", q -> o("items", List.of()), v2("ebooks/categories/{category_id}/items"), v2("ebooks/packages/{package_id}/items"),
                v2("ebooks/{ebook_id}/packages"));
        s.on("GET", q -> o("columns", List.of()), v2("externals/ccpdb/columns"));
        s.on("GET", q -> o("books", List.of()), v2("externals/ccpdb/columns/{column_id}/books"), v2("externals/ccpdb/search"));
        s.on("GET", q -> {
            throw fail(404, "No such e-book");
        }, v2("ebooks/{ebook_id}"), v2("ebooks/packages/{package_id}"), v2("externals/ccpdb/books/{book_id}/url"),
                v2("externals/ccpdb/books/{book_id}/epub"));
    }

    private Object bgm(Req q, JsonObject b) {
        String audio = b.get("audio").getAsString();
        long size = st.media("audio", audio).toFile().length();
        return o("id", b.get("id").getAsLong(), "title", b.get("title").getAsString(), "url", q.x.audio(audio), "size", size, "length", 1);
    }

    private JsonObject recordBookOf(long sectionId) {
        for (JsonElement e : st.misc.getAsJsonArray("record_books")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sections")) {
                if (s.getAsJsonObject().get("id").getAsLong() == sectionId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object recordSection(long id) {
        JsonObject b = recordBookOf(id);
        if (b == null) return null;
        for (JsonElement e : b.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsLong() == id) {
                String text = s.get("text").getAsString();
                return o("id", id, "title", s.get("title").getAsString(), "text", text, "record_count", st.count("record", id),
                        "text_length", text.length(), "time_limit", s.get("time_limit").getAsLong());
            }
        }
        return null;
    }

    private Object recordBook(Req q, JsonObject b) {
        List<Object> secs = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("sections")) secs.add(recordSection(e.getAsJsonObject().get("id").getAsLong()));
        return o("id", b.get("id").getAsLong(), "title", b.get("title").getAsString(), "detail", b.get("detail").getAsString(),
                "cover", q.x.img(b.get("cover").getAsString()), "record_sections", secs);
    }

    private Object recordTopic(Req q, JsonObject t, boolean full) {
        Map<String, Object> m = o("id", t.get("id").getAsLong(), "title", t.get("title").getAsString(), "detail", t.get("detail").getAsString(),
                "cover", q.x.img(t.get("cover").getAsString()));
        if (full) {
            List<Object> res = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("resources")) {
                JsonObject r = e.getAsJsonObject();
                res.add(o("record_book", recordBook(q, miscItem("record_books", r.get("record_book").getAsLong())),
                        "record_section", recordSection(r.get("record_section").getAsLong())));
            }
            m.put("resources", res);
        }
        return m;
    }
}
