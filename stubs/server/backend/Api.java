/*
 * Serves the app's REST backend from in-memory maps. The constructor takes each list straight out
 * of the seed map, without copying it, and routes() binds each method and path to a handler on the
 * BackendServer. Handlers bound with route take the caller from r.ldap and mostly check access
 * first through self, known or market; those bound with open never read it. Reads build fresh
 * response maps with obj, userJson and the other *Json helpers, while writes change the seeded
 * maps in place, so changes last as long as this Api object. One counter, sequence, numbers the
 * generated review, comment, notification, media, offer, room and message ids and the names of
 * uploaded files; errors leave as HttpError with a status and an error body.
 */
package backend;

import backend.BackendServer.HttpError;
import backend.BackendServer.Raw;
import backend.BackendServer.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Buffer;

import static backend.BackendServer.error;

/**
 * Stand-in for the endpoints of the app's REST backend (the Retrofit interfaces of app/remote/api): users and profile,
 * brands, distribution status, interests, reviews with likes and comments, loyalty cards, notifications, products and
 * search, receipts, stores, the support incident and the marketplace offers. State lives in the maps below, loaded
 * from seed.json; every answer is computed from it and every call that changes something changes it.
 */
@SuppressWarnings("unchecked")
final class Api {

    /**
     * The pattern writes a literal Z after the milliseconds and formats in UTC, so every now()
     * value has the same fixed width; notificationsOf relies on this when it sorts eventDate as
     * plain text.
     */
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The fields of a User; a SessionUser adds the page URLs and customerIds. */
    private static final List<String> USER_FIELDS = List.of("ldap", "firstName", "lastName", "title", "signature",
            "cardNumber", "bu", "store", "isoCountry", "gender", "rolesInMyhome", "interests", "pictureUrl",
            "isDefaultPicture", "dateTouApproval", "features");

    private final BackendServer server;
    private final String base;
    private final Map<String, Object> seed;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final List<Map<String, Object>> brands;
    private final List<Map<String, Object>> stores;
    private final List<Map<String, Object>> programs;
    private final List<Map<String, Object>> accounts;
    private final List<Map<String, Object>> cards;
    private final List<Map<String, Object>> interests;
    private final List<Map<String, Object>> products;
    private final List<Map<String, Object>> receipts;
    private final List<Map<String, Object>> feedbacks;
    private final List<Map<String, Object>> comments;
    private final List<Map<String, Object>> notifications;
    private final List<Map<String, Object>> reasons;
    private final List<Map<String, Object>> offers;
    /**
     * Incidents start empty each run, and their count gives the next INC number.
     */
    private final List<Map<String, Object>> incidents = new ArrayList<>();
    /**
     * Text lines from the seeall route, in the form "<ldap> seeall <time>".
     */
    final List<String> events = new ArrayList<>();
    /** uploaded pictures by file name; any other name under resources/ is drawn */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * This is the shared counter for ids and file names. Most uses pre-increment it, so the first
     * such id made is 101, for example fb101.
     */
    private long sequence = 100;

    Api(BackendServer server, Map<String, Object> seed) {
        this.server = server;
        // This is the prefix of every resources/ and pages/ URL that this class builds.
        this.base = server.url();
        this.seed = seed;
        // Users are indexed by ldap in seed order; if the seed repeats an ldap, only the last user
        // with it is kept.
        for (Map<String, Object> user : list(seed, "users")) users.put((String) user.get("ldap"), user);
        // These are the seed's own lists, not copies, so every add or put below also changes the
        // seed map.
        brands = list(seed, "brands");
        stores = list(seed, "stores");
        programs = list(seed, "loyaltyPrograms");
        accounts = list(seed, "loyaltyAccounts");
        cards = list(seed, "cards");
        interests = list(seed, "interests");
        products = list(seed, "products");
        receipts = list(seed, "receipts");
        feedbacks = list(seed, "feedbacks");
        comments = list(seed, "comments");
        notifications = list(seed, "notifications");
        reasons = list(seed, "archivingReasons");
        offers = list(seed, "offers");
        routes();
    }

    /**
     * Paths are regexes such as (.+) or {name} placeholders. As the handlers use it, r.param(i) is
     * the i-th captured segment; for example, param(1) of
     * feedbacks/product/{productId}/user/{ldap}/full is the ldap.
     */
    private void routes() {
        BackendServer s = server;
        s.open("POST", "users/authent", r -> s.authenticate(r.jsonObject()));
        s.open("POST", "users/refresh", r -> s.refresh(r.jsonObject()));
        s.open("GET", "resources/(.+)", this::resource);
        // Any pages/ path answers a small HTML page whose heading is the rest of the path, such as
        // the incident URLs made by incident().
        s.open("GET", "pages/(.+)", r -> new Raw("text/html; charset=UTF-8",
                ("<html><body><h1>" + r.param(0) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));

        s.route("POST", "users/login", this::login);
        s.route("POST", "users", this::updateUser);
        s.route("POST", "users/interests/{ldap}", this::updateInterests);
        s.route("POST", "profile/upload/{ldap}", this::uploadAvatar);
        s.route("GET", "adeo", r -> seed.get("adeo"));
        s.route("GET", "adeo/brands", r -> brands);
        // The Android minimum version and enabled flag are read from the server's fields on each
        // call, while the iOS part comes from the seed.
        s.open("GET", "distribution/status", r -> obj("android",
                obj("minimumVersion", s.androidMinimumVersion, "enabled", s.androidEnabled),
                "ios", ((Map<String, Object>) seed.get("distribution")).get("ios")));
        // This reads any known user's interest ids, not only the caller's. A user without
        // interests gets an empty list, next to the full interest catalogue.
        s.route("GET", "communities/interests/{ldap}", r -> obj("ids", known(r.param(0)).get("interests") == null
                ? new ArrayList<>() : known(r.param(0)).get("interests"), "interests", interests));

        s.route("POST", "feedbacks/product/full/{productId}", this::sendFeedback);
        s.route("GET", "feedbacks/product/{productId}/user/{ldap}/full", this::productFeedbacks);
        s.route("POST", "feedbacks/comment", this::postComment);
        s.route("DELETE", "feedbacks/comment/{commentId}", this::deleteComment);
        s.route("POST", "feedbacks/like/{feedbackId}", this::like);
        s.route("DELETE", "feedbacks/like/{feedbackId}/user/{ldap}", this::unlike);
        s.route("GET", "feedbacks/stats/user/{ldap}", this::stats);
        // Any caller may read any review by its id; an unknown id answers 404 through feedback().
        s.route("GET", "feedbacks/{feedbackId}", r -> feedbackJson(feedback(r.param(0)), r.ldap));

        s.route("POST", "loyalty/transformPointsToVoucher", this::pointsToVoucher);
        // Both ldap and bu come from the query. A missing bu answers 400 through intQuery, and the
        // first call for a BU creates the account (see account()).
        s.route("GET", "loyalty", r -> loyaltyJson(account(self(r, r.query.get("ldap")), intQuery(r, "bu"))));
        s.route("POST", "loyalty/transformCard", this::transformCard);
        s.route("POST", "loyalty/createCard", this::createCard);

        // A notification counts as unread while its readDate is null.
        s.route("GET", "notification/count/{ldap}", r -> notificationsOf(self(r, r.param(0))).stream()
                .filter(n -> n.get("readDate") == null).count());
        s.route("GET", "notification/{ldap}", r -> {
            List<Object> out = new ArrayList<>();
            // Each entry is a copy without the owner's ldap; the stored notifications stay
            // unchanged.
            for (Map<String, Object> n : notificationsOf(self(r, r.param(0)))) out.add(without(n, "ldap"));
            return out;
        });
        s.route("POST", "notification/open", this::openNotification);

        s.route("GET", "products/{productId}", r -> productJson(product(r.param(0), intQuery(r, "bu"))));
        s.route("POST", "products", this::productsAndRatings);
        s.route("GET", "search/products", this::search);
        s.route("GET", "tickets", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : receiptsOf(self(r, r.query.get("ldap")))) out.add(without(t, "ldap"));
            return out;
        });
        s.route("GET", "tickets/{numTicket}", r -> {
            // The query ldap wins over the token's. Without one, self compares r.ldap with itself
            // and passes. The ticket number is compared as String.valueOf text.
            for (Map<String, Object> t : receiptsOf(self(r, r.query.get("ldap") == null ? r.ldap : r.query.get("ldap")))) {
                if (String.valueOf(t.get("numTicket")).equals(r.param(0))) return without(t, "ldap");
            }
            throw new HttpError(404, error("No such receipt"));
        });
        s.route("POST", "servicenow", this::incident);
        s.route("GET", "stores", this::stores);

        s.route("GET", "zalnebex/offers", this::offersPage);
        // Only reason ids are returned, ordered by their order field, and a missing type lists
        // every reason; market(r) is called only for its 403.
        s.route("GET", "zalnebex/offers/archivingreasons", r -> {
            market(r);
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> reason : reasonsFor(r.query.get("type"))) ids.add(reason.get("id"));
            return ids;
        });
        s.route("GET", "zalnebex/offers/{id}", r -> offerJson(offer(market(r), r.param(0)), r.ldap));
        s.route("POST", "zalnebex/offers", this::createOffer);
        s.route("PUT", "zalnebex/offers/{id}", this::editOffer);
        s.route("POST", "zalnebex/offers/{id}/comments", this::offerComment);
        s.route("PATCH", "zalnebex/offers/{id}/archive", this::archiveOffer);
        // Each call flips reserved, but only on an open offer; an archived offer answers 409.
        s.route("PATCH", "zalnebex/offers/{id}/reserved", r -> {
            Map<String, Object> offer = ownOffer(r);
            if (!Boolean.TRUE.equals(offer.get("opened"))) throw new HttpError(409, error("The offer is archived"));
            offer.put("reserved", !Boolean.TRUE.equals(offer.get("reserved")));
            return offerJson(offer, r.ldap);
        });
        // market(r) has already made sure that features.zalnebex exists, which the cast chain
        // below needs. acceptedTOU must be a JSON boolean, so the text "true" answers 400.
        s.route("PATCH", "zalnebex/users", r -> {
            Map<String, Object> user = market(r);
            Object accepted = r.jsonObject().get("acceptedTOU");
            if (!(accepted instanceof Boolean)) throw new HttpError(400, error("acceptedTOU is required"));
            ((Map<String, Object>) ((Map<String, Object>) user.get("features")).get("zalnebex")).put("hasAcceptedTOU", accepted);
            return sessionUser(user);
        });
        // Only an event line is recorded, and the reply is an empty object.
        s.route("POST", "zalnebex/logs/event/seeall", r -> {
            market(r);
            events.add(r.ldap + " seeall " + now());
            return obj();
        });
    }

    // ---- users ----

    /** The token's user; a path or query ldap naming someone else answers 403. */
    private Map<String, Object> self(Request r, String ldap) {
        // A null ldap means there is nothing to check. The returned user is always looked up by
        // the token's ldap, never by the ldap that was sent.
        if (ldap != null && !ldap.equals(r.ldap)) throw new HttpError(403, error("Not your data"));
        return users.get(r.ldap);
    }

    /** Any stored user; an unknown ldap answers 404. */
    private Map<String, Object> known(String ldap) {
        // Unlike self, this lets any caller reach any stored user.
        if (!users.containsKey(ldap)) throw new HttpError(404, error("No such user"));
        return users.get(ldap);
    }

    /**
     * Returns null when the user's BU is found and supported; otherwise it builds the blocked-user
     * description. BU codes go through num, so 1, 1.0 and "1" all match. Example: an unsupported
     * BU of a brand named Nova with no pictures gives base + resources/brand_nova.png, which
     * resource() draws because nothing was uploaded under that name.
     */
    Map<String, Object> forbiddenDescription(Map<String, Object> user) {
        for (Map<String, Object> brand : brands) {
            for (Map<String, Object> bu : list(brand, "bus")) {
                if (num(bu.get("code")) == num(user.get("bu"))) {
                    if (Boolean.TRUE.equals(bu.get("isSupported"))) return null;
                    List<Object> pictures = (List<Object>) brand.get("pictures");
                    return obj("firstName", user.get("firstName"), "buDescription", bu.get("name"),
                            "brandId", brand.get("name"), "message", seed.get("forbiddenMessage"),
                            "pictureUrl", base + "resources/" + (pictures.isEmpty()
                                    ? "brand_" + str(brand.get("name")).toLowerCase(Locale.ROOT) + ".png" : pictures.get(0)));
                }
            }
        }
        // This is reached only when no brand has a BU with the user's code. The bu is echoed as
        // text, brandId is empty, and a fixed unknown_bu.png picture is used.
        return obj("firstName", user.get("firstName"), "buDescription", String.valueOf(user.get("bu")),
                "brandId", "", "message", seed.get("forbiddenMessage"), "pictureUrl", base + "resources/unknown_bu.png");
    }

    /**
     * Copies only the non-null USER_FIELDS, in list order, so keys such as registered or device
     * never reach the app.
     */
    private Map<String, Object> userJson(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : USER_FIELDS) if (user.get(key) != null) out.put(key, user.get(key));
        // cardNumber is replaced by the one on the user's AVAILABLE account in the user's own BU;
        // if several such accounts match, the last one wins.
        for (Map<String, Object> account : accounts) {
            if (account.get("ldap").equals(user.get("ldap")) && num(account.get("bu")) == num(user.get("bu"))
                    && "AVAILABLE".equals(account.get("state"))) {
                out.put("cardNumber", account.get("cardNumber"));
            }
        }
        return out;
    }

    private Map<String, Object> sessionUser(Map<String, Object> user) {
        Map<String, Object> out = userJson(user);
        // The seed's pages are merged after the user fields, so a page key with the same name as a
        // user field would replace that field.
        out.putAll((Map<String, Object>) seed.get("pages"));
        List<Object> customers = new ArrayList<>();
        // customerIds covers every AVAILABLE account of the user in all BUs, not only the user's
        // own BU; card 123 gives customerId CUST-123.
        for (Map<String, Object> account : accounts) {
            if (account.get("ldap").equals(user.get("ldap")) && "AVAILABLE".equals(account.get("state"))) {
                customers.add(obj("customerId", "CUST-" + account.get("cardNumber"), "bu", account.get("bu"),
                        "cardNumber", account.get("cardNumber"), "cardNumberType", "EAN13"));
            }
        }
        out.put("customerIds", customers);
        return out;
    }

    private Object login(Request r) {
        Map<String, Object> user = self(r, r.query.get("ldap"));
        // An empty body stores an empty device map; otherwise the sent JSON replaces the stored
        // device on every login.
        Map<String, Object> device = r.body.length == 0 ? obj() : r.jsonObject();
        // A user who is not yet registered gets 404 unless the query has createIfNotExist=true,
        // which registers them.
        if (!Boolean.TRUE.equals(user.get("registered"))) {
            if (!"true".equals(r.query.get("createIfNotExist"))) throw new HttpError(404, error("No profile yet"));
            user.put("registered", true);
        }
        user.put("device", device);
        return sessionUser(user);
    }

    private Object updateUser(Request r) {
        Map<String, Object> body = r.jsonObject();
        // A body without ldap updates the caller, because self accepts a null ldap.
        Map<String, Object> user = self(r, str(body.get("ldap")));
        for (String key : USER_FIELDS) {
            // ldap, features and cardNumber can't be changed here. Null or absent values are
            // skipped, so sending null never clears a field.
            if (!key.equals("ldap") && !key.equals("features") && !key.equals("cardNumber") && body.get(key) != null) {
                user.put(key, body.get(key));
            }
        }
        return sessionUser(user);
    }

    private Object updateInterests(Request r) {
        Map<String, Object> user = self(r, r.param(0));
        Object body = r.json();
        if (!(body instanceof List)) throw new HttpError(400, error("A list of interest ids is expected"));
        // Every id is checked before anything is stored, so one unknown id leaves the old
        // interests untouched. find compares numbers by long value, so 3 and 3.0 both match
        // interest 3.
        for (Object id : (List<Object>) body) {
            if (find(interests, "id", id) == null) throw new HttpError(400, error("Unknown interest " + id));
        }
        // The user gets a copy of the sent list.
        user.put("interests", new ArrayList<>((List<Object>) body));
        return obj();
    }

    private Object uploadAvatar(Request r) {
        Map<String, Object> user = self(r, r.param(0));
        byte[] file = multipart(r).get("file");
        if (file == null || file.length == 0) throw new HttpError(400, error("The file part is missing"));
        // Example: user u1 uploading a PNG while sequence is 104 gets avatar_u1_105.png.
        String name = "avatar_" + user.get("ldap") + "_" + (++sequence) + extension(file);
        uploads.put(name, file);
        // A second copy under <ldap>.png makes resources/<ldap>.png serve the upload instead of a
        // drawn picture. Its content type still follows the bytes, not the .png name.
        uploads.put(user.get("ldap") + ".png", file);
        user.put("pictureUrl", base + "resources/" + name);
        user.put("isDefaultPicture", false);
        return sessionUser(user);
    }

    private Object resource(Request r) {
        byte[] bytes = uploads.get(r.param(0));
        // A name that was never uploaded is not an error: BackendServer.png draws a picture for
        // it, so any resources/ path answers an image.
        return bytes != null ? new Raw(BackendServer.imageType(bytes), bytes) : new Raw("image/png", BackendServer.png(r.param(0)));
    }

    // ---- reviews ----

    private Map<String, Object> feedback(String id) {
        Map<String, Object> feedback = find(feedbacks, "_id", id);
        if (feedback == null) throw new HttpError(404, error("No such review"));
        return feedback;
    }

    private Map<String, Object> feedbackJson(Map<String, Object> f, String viewer) {
        List<Object> likes = new ArrayList<>();
        // Each liker's ldap becomes their public user JSON, and likeCount is the size of this
        // list.
        for (Object ldap : (List<Object>) f.get("likes")) likes.add(userJson(users.get(ldap)));
        List<Object> thread = new ArrayList<>();
        // Only this review's top-level comments that are not deleted start a thread. commentJson
        // nests the replies, and commentCount counts threads, not replies.
        for (Map<String, Object> c : comments) {
            if (!f.get("_id").equals(c.get("productFeedbackId"))) continue;
            if (c.get("parentCommentId") == null && !Boolean.TRUE.equals(c.get("isDeleted"))) thread.add(commentJson(c));
        }
        // createdAt is sent as text whatever its stored type, while updatedAt is passed on as
        // stored.
        Map<String, Object> out = obj("_id", f.get("_id"), "user", userJson(users.get(f.get("ldap"))),
                "content", f.get("content"), "createdAt", String.valueOf(f.get("createdAt")),
                "globalGrade", f.get("globalGrade"), "mediaCount", list(f, "medias").size(), "likeCount", likes.size(),
                "commentCount", thread.size(), "product", f.get("product"), "mapCategoryGrades", f.get("mapCategoryGrades"),
                "updatedAt", f.get("updatedAt"), "likes", likes, "comments", thread, "medias", f.get("medias"));
        return out;
    }

    /**
     * Builds the reply tree recursively: at each level it scans all comments for those whose
     * parentCommentId is this comment's _id. Deleted replies stay in the tree with isDeleted set
     * to true.
     */
    private Map<String, Object> commentJson(Map<String, Object> c) {
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> reply : comments) {
            if (c.get("_id").equals(reply.get("parentCommentId"))) replies.add(commentJson(reply));
        }
        Map<String, Object> out = without(c, "ldap");
        out.put("user", userJson(users.get(c.get("ldap"))));
        out.put("comments", replies);
        // isFromAdmin is false for every comment built here.
        out.put("isFromAdmin", false);
        out.put("isDeleted", Boolean.TRUE.equals(c.get("isDeleted")));
        return out;
    }

    private Object productFeedbacks(Request r) {
        // The bu query is required, and a missing one answers 400; the product code comes from the
        // path.
        long bu = intQuery(r, "bu");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) {
            Map<String, Object> product = (Map<String, Object>) f.get("product");
            if (product.get("code").equals(r.param(0)) && num(product.get("bu")) == bu) found.add(f);
        }
        String me = r.param(1);
        // Reviews by the path's ldap come first, because false sorts before true; the rest follow
        // newest first by negated createdAt. For example, an own review at 5 and others at 9 and 7
        // come out as 5, 9, 7.
        found.sort(Comparator.comparing((Map<String, Object> f) -> !f.get("ldap").equals(me))
                .thenComparing(f -> -num(f.get("createdAt"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : found) out.add(feedbackJson(f, r.ldap));
        return out;
    }

    private Object sendFeedback(Request r) {
        Map<String, byte[]> parts = multipart(r);
        // The review arrives as JSON text in the part named feedbackDetail, and its photos come as
        // further parts.
        if (parts.get("feedbackDetail") == null) throw new HttpError(400, error("The feedbackDetail part is missing"));
        Map<String, Object> builder = (Map<String, Object>) BackendServer.parse(new String(parts.get("feedbackDetail"), StandardCharsets.UTF_8));
        Map<String, Object> sent = (Map<String, Object>) builder.get("product");
        if (sent == null) throw new HttpError(400, error("product is required"));
        // The product must exist for the path code and the body's bu; otherwise this answers 404
        // before anything changes.
        Map<String, Object> product = product(r.param(0), num(sent.get("bu")));
        Map<String, Object> f = null;
        // An _id edits that review, which must belong to the caller. Without an _id, the caller's
        // existing review of the same product and BU is reused (the last match if there are
        // several), so sending again updates the review instead of adding a second one.
        if (builder.get("_id") != null) {
            f = feedback(str(builder.get("_id")));
            if (!r.ldap.equals(f.get("ldap"))) throw new HttpError(403, error("Not your review"));
        } else {
            for (Map<String, Object> other : feedbacks) {
                Map<String, Object> p = (Map<String, Object>) other.get("product");
                if (r.ldap.equals(other.get("ldap")) && p.get("code").equals(product.get("code"))
                        && num(p.get("bu")) == num(product.get("bu"))) f = other;
            }
        }
        // A new review gets createdAt as epoch millis, while an edit gets updatedAt as ISO text
        // from now().
        if (f == null) {
            f = obj("_id", "fb" + (++sequence), "ldap", r.ldap, "createdAt", System.currentTimeMillis(),
                    "likes", new ArrayList<>(), "medias", new ArrayList<>());
            feedbacks.add(f);
        } else {
            f.put("updatedAt", now());
        }
        // The stored product keeps only code, bu, department and subDepartment, taken from the
        // catalogue entry rather than from the body.
        f.put("product", obj("code", product.get("code"), "bu", product.get("bu"),
                "department", product.get("department"), "subDepartment", product.get("subDepartment")));
        f.put("content", builder.get("content"));
        // A missing globalGrade is stored as 0, and rating() then includes it in the average.
        f.put("globalGrade", builder.get("globalGrade") == null ? 0L : builder.get("globalGrade"));
        Map<String, Object> grades = new LinkedHashMap<>();
        // categoryGrades arrives as a list of {type, value} and is stored as a map keyed by type;
        // if a type repeats, its last value wins.
        if (builder.get("categoryGrades") != null) {
            for (Map<String, Object> grade : (List<Map<String, Object>>) builder.get("categoryGrades")) {
                grades.put(str(grade.get("type")), grade.get("value"));
            }
        }
        f.put("mapCategoryGrades", grades);
        List<Object> medias = new ArrayList<>();
        // The sent medias list says which old media to keep, matched by _id. Old media that are
        // not listed are dropped from the review, but their files stay in uploads.
        if (builder.get("medias") != null) {
            for (Map<String, Object> kept : (List<Map<String, Object>>) builder.get("medias")) {
                Map<String, Object> media = find(list(f, "medias"), "_id", kept.get("_id"));
                if (media != null) medias.add(media);
            }
        }
        // Each non-empty part whose name starts with media becomes a new picture. The same
        // sequence value names the file and makes the id, for example media_107.jpeg and m107.
        for (Map.Entry<String, byte[]> part : parts.entrySet()) {
            if (!part.getKey().startsWith("media") || part.getValue().length == 0) continue;
            String name = "media_" + (++sequence) + extension(part.getValue());
            uploads.put(name, part.getValue());
            medias.add(obj("_id", "m" + sequence, "size", (long) part.getValue().length,
                    "format", BackendServer.imageType(part.getValue()).substring(6), "name", name,
                    "fullUrl", base + "resources/" + name));
        }
        f.put("medias", medias);
        return obj();
    }

    private Object postComment(Request r) {
        Map<String, Object> body = r.jsonObject();
        // Both paths need the review to exist and the content to be non-blank.
        Map<String, Object> f = feedback(str(body.get("productFeedbackId")));
        String content = str(body.get("content"));
        if (content == null || content.isBlank()) throw new HttpError(400, error("content is required"));
        // An _id that matches no comment is not an error: the code goes on and creates a new
        // comment with a fresh id.
        Map<String, Object> c = body.get("_id") == null ? null : find(comments, "_id", body.get("_id"));
        if (c != null) {
            if (!r.ldap.equals(c.get("ldap"))) throw new HttpError(403, error("Not your comment"));
            c.put("content", content);
            c.put("editedAt", now());
            c.put("updatedAt", now());
            return commentJson(c);
        }
        Object parent = body.get("parentCommentId");
        // If parentCommentId is given, it must name a stored comment; otherwise this answers 404.
        if (parent != null && find(comments, "_id", parent) == null) throw new HttpError(404, error("No such comment"));
        c = obj("_id", "c" + (++sequence), "ldap", r.ldap, "createdAt", now(), "content", content,
                "productFeedbackId", f.get("_id"), "parentCommentId", parent);
        comments.add(c);
        // The review's author is told about comments by others but not about their own.
        if (!r.ldap.equals(f.get("ldap"))) {
            Map<String, Object> author = users.get(r.ldap);
            notify((String) f.get("ldap"), obj("title", "New comment",
                    "body", author.get("firstName") + " commented on your review.", "imageType", "user",
                    "imageResource", r.ldap, "notificationType", "comment", "feedbackId", f.get("_id"),
                    "commentId", c.get("_id"), "commentMessage", content,
                    "commentAuthorName", author.get("firstName") + " " + author.get("lastName"),
                    "userFirstname", author.get("firstName"), "productLabel", productLabel(f)));
        }
        return commentJson(c);
    }

    private Object deleteComment(Request r) {
        Map<String, Object> c = find(comments, "_id", r.param(0));
        // Deleting is soft: the comment stays in the list with isDeleted set, so deleting it again
        // answers 404. A deleted top-level comment leaves its review's thread along with its
        // replies, while a deleted reply stays nested and flagged.
        if (c == null || Boolean.TRUE.equals(c.get("isDeleted"))) throw new HttpError(404, error("No such comment"));
        if (!r.ldap.equals(c.get("ldap"))) throw new HttpError(403, error("Not your comment"));
        c.put("isDeleted", true);
        c.put("updatedAt", now());
        return obj();
    }

    private Object like(Request r) {
        Map<String, Object> f = feedback(r.param(0));
        List<Object> likes = (List<Object>) f.get("likes");
        // Liking twice changes nothing and sends no second notification. A like on one's own
        // review is recorded but notifies nobody.
        if (!likes.contains(r.ldap)) {
            likes.add(r.ldap);
            if (!r.ldap.equals(f.get("ldap"))) {
                Map<String, Object> liker = users.get(r.ldap);
                notify((String) f.get("ldap"), obj("title", "New like",
                        "body", liker.get("firstName") + " liked your review.", "imageType", "user",
                        "imageResource", r.ldap, "notificationType", "like", "feedbackId", f.get("_id"),
                        "userFirstname", liker.get("firstName"), "productLabel", productLabel(f)));
            }
        }
        // The reply is the liker's public user JSON, not the review.
        return userJson(users.get(r.ldap));
    }

    private Object unlike(Request r) {
        // The path ldap must be the caller's. The result is discarded, and r.ldap is the value
        // removed.
        self(r, r.param(1));
        Map<String, Object> f = feedback(r.param(0));
        // remove(Object) drops the first occurrence of the caller's ldap and returns false if the
        // caller had not liked the review, which answers 404.
        if (!((List<Object>) f.get("likes")).remove(r.ldap)) throw new HttpError(404, error("Not liked"));
        return obj();
    }

    /**
     * Anyone's stats can be read, and an unknown ldap answers 404. numLikes sums the likes on the
     * user's reviews, and numComments skips deleted comments; two reviews with 3 and 1 likes give
     * numReviews 2 and numLikes 4.
     */
    private Object stats(Request r) {
        String ldap = r.param(0);
        known(ldap);
        long reviews = 0, likes = 0, written = 0;
        for (Map<String, Object> f : feedbacks) {
            if (ldap.equals(f.get("ldap"))) {
                reviews++;
                likes += list(f, "likes").size();
            }
        }
        for (Map<String, Object> c : comments) {
            if (ldap.equals(c.get("ldap")) && !Boolean.TRUE.equals(c.get("isDeleted"))) written++;
        }
        return obj("numReviews", reviews, "numLikes", likes, "numComments", written);
    }

    /**
     * This falls back to the product code when the catalogue has no product with that code and BU.
     */
    private String productLabel(Map<String, Object> f) {
        Map<String, Object> p = (Map<String, Object>) f.get("product");
        for (Map<String, Object> product : products) {
            if (product.get("code").equals(p.get("code")) && num(product.get("bu")) == num(p.get("bu"))) {
                return (String) product.get("administrativeLabel");
            }
        }
        return (String) p.get("code");
    }

    // ---- loyalty ----

    private Map<String, Object> program(long bu) {
        // find compares numbers by long value, so a seed bu of 1.0 matches a request for BU 1.
        Map<String, Object> program = find(programs, "bu", bu);
        if (program == null) throw new HttpError(404, error("No loyalty programme for BU " + bu));
        return program;
    }

    private Map<String, Object> simpleBu(long code) {
        for (Map<String, Object> brand : brands) {
            // This searches the BU list of every brand, and the first BU with that code wins.
            for (Map<String, Object> bu : list(brand, "bus")) if (num(bu.get("code")) == code) return bu;
        }
        throw new HttpError(404, error("No such BU " + code));
    }

    /** The loyalty account of (user, bu); a user without one may create or link a card. */
    private Map<String, Object> account(Map<String, Object> user, long bu) {
        // The programme is checked first, so a BU without a programme answers 404 without creating
        // an account.
        program(bu);
        for (Map<String, Object> account : accounts) {
            if (account.get("ldap").equals(user.get("ldap")) && num(account.get("bu")) == bu) return account;
        }
        // With no account yet, one is created and kept, so even a GET on loyalty leaves a record.
        // Its state is TO_ACTIVATE when the BU's canCreateCard is true and TO_CREATE otherwise,
        // and it has no cardNumber.
        Map<String, Object> account = obj("ldap", user.get("ldap"), "bu", bu, "state",
                Boolean.TRUE.equals(simpleBu(bu).get("canCreateCard")) ? "TO_ACTIVATE" : "TO_CREATE");
        accounts.add(account);
        return account;
    }

    private Map<String, Object> card(Object number) {
        return find(cards, "cardNumber", number);
    }

    private Object loyaltyJson(Map<String, Object> account) {
        long bu = num(account.get("bu"));
        Map<String, Object> points = null;
        Map<String, Object> card = card(account.get("cardNumber"));
        // Points and benefits are given only for an AVAILABLE account whose card exists; any other
        // state gets null.
        if ("AVAILABLE".equals(account.get("state")) && card != null) {
            List<Object> active = new ArrayList<>();
            List<Object> accrued = new ArrayList<>();
            // Vouchers with active set to true become activeBenefits, and all the others become
            // accruedBenefits.
            for (Map<String, Object> v : list(card, "vouchers")) (Boolean.TRUE.equals(v.get("active")) ? active : accrued).add(v);
            // totalPointsAmount adds back the spent points, so 250 current and 200 spent give 450.
            points = obj("totalPointsAmount", num(card.get("points")) + num(card.get("spent")),
                    "pointsAmount", num(card.get("points")), "activeBenefits", active, "accruedBenefits", accrued,
                    "bmfrLoyaltyDisplay", rankDisplay(program(bu), card));
        }
        // The user is rebuilt from the account's owner, so a card linked a moment ago already
        // shows in cardNumber and customerIds.
        return obj("loyalty", program(bu), "pointsAndBenefits", points, "user", sessionUser(users.get(account.get("ldap"))),
                "state", account.get("state"), "stateInfo", account.get("stateInfo"),
                "canCreateCard", simpleBu(bu).get("canCreateCard"));
    }

    /** The rank display a programme gives its cardholders (seed), with the card's points; enough points enable the transform button. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> rankDisplay(Map<String, Object> program, Map<String, Object> card) {
        // A programme with no display in the seed gives null. The seed map is copied, so the
        // card's values are never written back into it. With 250 points and a threshold of 200,
        // the button is enabled; a missing threshold reads as 0 through num, so the button is then
        // enabled for any card.
        if (program.get("bmfrLoyaltyDisplay") == null) return null;
        Map<String, Object> display = new LinkedHashMap<>((Map<String, Object>) program.get("bmfrLoyaltyDisplay"));
        display.put("loyaltyPoints", num(card.get("points")));
        display.put("transformPointsButtonIsEnabled", num(card.get("points")) >= num(program.get("benefitPointsThreshold")));
        return display;
    }

    private Object pointsToVoucher(Request r) {
        Map<String, Object> account = account(self(r, r.query.get("ldap")), intQuery(r, "bu"));
        Map<String, Object> card = card(account.get("cardNumber"));
        // This needs an AVAILABLE account with an existing card (409 otherwise) and at least the
        // threshold in points (400 otherwise).
        if (!"AVAILABLE".equals(account.get("state")) || card == null) throw new HttpError(409, error("No active card"));
        Map<String, Object> program = program(num(account.get("bu")));
        long threshold = num(program.get("benefitPointsThreshold"));
        if (num(card.get("points")) < threshold) throw new HttpError(400, error("Not enough points"));
        // Each voucher costs exactly the threshold, moved from points to spent: 450 points with a
        // threshold of 200 leave 250, and spent goes up by 200.
        card.put("points", num(card.get("points")) - threshold);
        card.put("spent", num(card.get("spent")) + threshold);
        // Any benefitType other than discount gives a voucher, so a value of 10 is titled either
        // 10 percent off or 10 euro voucher.
        String type = "discount".equals(program.get("benefitType")) ? "discount" : "voucher";
        // The voucher expires 90 days from now. Its barcode is an EAN-13 with prefix 299, seeded
        // from cards.size() plus sequence; here sequence is post-incremented, unlike the other
        // ids.
        list(card, "vouchers").add(obj("active", true,
                "expirationDate", ISO.format(Instant.now().plusSeconds(90L * 24 * 3600)), "type", type,
                "value", program.get("benefitValue"), "barcode", newNumber("299", cards.size() + sequence++),
                "barcodeHint", "Show at the checkout", "barcodeType", "EAN13",
                "title", program.get("benefitValue") + ("discount".equals(type) ? " percent off" : " euro voucher"),
                "description", "Made from " + threshold + " points."));
        return loyaltyJson(account);
    }

    /** The fields of a sent card form by type (MAIL, PHONE, CARD, ...). */
    private Map<String, Object> form(Map<String, Object> body) {
        // Null or empty values are dropped, so a required field sent as an empty string counts as
        // missing; if a type repeats, its last value wins.
        Map<String, Object> fields = new HashMap<>();
        if (body.get("membershipForm") != null) {
            for (Map<String, Object> field : (List<Map<String, Object>>) body.get("membershipForm")) {
                if (field.get("value") != null && !"".equals(field.get("value"))) fields.put(str(field.get("type")), field.get("value"));
            }
        }
        return fields;
    }

    private Map<String, Object> unexpectedUser(Map<String, Object> user, Map<String, Object> card) {
        // This is the 403 body: the caller's names next to the names on the card that was found.
        return obj("data", obj("expectedUser", obj("firstName", user.get("firstName"), "lastName", user.get("lastName")),
                "foundUser", obj("firstName", card.get("firstName"), "lastName", card.get("lastName"))));
    }

    private static boolean samePerson(Map<String, Object> user, Map<String, Object> card) {
        // Both first and last name must match, ignoring case.
        return str(user.get("firstName")).equalsIgnoreCase(str(card.get("firstName")))
                && str(user.get("lastName")).equalsIgnoreCase(str(card.get("lastName")));
    }

    private Map<String, Object> cardForm(Request r, Map<String, Object> body) {
        // This is the first step of both createCard and transformCard: the account for the body's
        // ldap and bu, created if needed. An account that already has a card number answers 409
        // with that number in data.
        Map<String, Object> account = account(self(r, str(body.get("ldap"))), num(body.get("bu")));
        if (account.get("cardNumber") != null) throw new HttpError(409, obj("data", account.get("cardNumber")));
        return account;
    }

    private Object createCard(Request r) {
        Map<String, Object> body = r.jsonObject();
        Map<String, Object> account = cardForm(r, body);
        Map<String, Object> user = users.get(r.ldap);
        long bu = num(account.get("bu"));
        Map<String, Object> fields = form(body);
        // Each field the programme marks as required must be in the form, else this answers 400
        // naming its type.
        for (Map<String, Object> field : list(program(bu), "createMembershipForm")) {
            if (Boolean.TRUE.equals(field.get("required")) && !fields.containsKey(str(field.get("type")))) {
                throw new HttpError(400, error(field.get("type") + " is required"));
            }
        }
        String mail = str(fields.get("MAIL"));
        for (Map<String, Object> card : cards) {
            // An existing card in this BU with the same mail, ignoring case, stops creation. It
            // answers 409 with the card's number when the card is unowned or the caller's and the
            // names match, and 403 otherwise. Because && binds before ||, a name mismatch alone
            // gives 403.
            if (num(card.get("bu")) == bu && mail != null && mail.equalsIgnoreCase(str(card.get("email")))) {
                if (card.get("ldap") != null && !r.ldap.equals(card.get("ldap")) || !samePerson(user, card)) {
                    throw new HttpError(403, unexpectedUser(user, card));
                }
                throw new HttpError(409, obj("data", card.get("cardNumber")));
            }
        }
        // The prefix is 2 plus the BU's last two digits. BU 1 with sequence now at 105 gives
        // 201000000105, and ean13 appends 9 to make 2010000001059.
        String number = newNumber(String.format("2%02d", bu % 100), ++sequence);
        cards.add(obj("cardNumber", number, "bu", bu, "firstName", user.get("firstName"), "lastName", user.get("lastName"),
                "email", mail, "ldap", r.ldap, "points", 0L, "vouchers", new ArrayList<>(), "fields", fields));
        account.put("cardNumber", number);
        // A BU flagged ownBuActivationFirst puts the new card in WAITING with a message, which
        // hides points in loyaltyJson until the state changes; other BUs make the card usable at
        // once.
        if (Boolean.TRUE.equals(simpleBu(bu).get("ownBuActivationFirst"))) {
            account.put("state", "WAITING");
            account.put("stateInfo", obj("title", "Card on its way",
                    "text", "Your new card will be active once the store has checked it."));
        } else {
            account.put("state", "AVAILABLE");
        }
        return loyaltyJson(account);
    }

    private Object transformCard(Request r) {
        Map<String, Object> body = r.jsonObject();
        Map<String, Object> account = cardForm(r, body);
        Map<String, Object> user = users.get(r.ldap);
        long bu = num(account.get("bu"));
        Map<String, Object> fields = form(body);
        String number = str(fields.get("CARD"));
        String mail = str(fields.get("MAIL"));
        Map<String, Object> found = null;
        for (Map<String, Object> card : cards) {
            if (num(card.get("bu")) != bu) continue;
            // With a CARD number, the card must carry that number and, when a mail was sent too,
            // that mail; without a number, the mail alone picks the card. Only cards of this BU
            // count, and the last match wins.
            if (number != null ? number.equals(card.get("cardNumber")) && (mail == null || mail.equalsIgnoreCase(str(card.get("email"))))
                    : mail != null && mail.equalsIgnoreCase(str(card.get("email")))) {
                found = card;
            }
        }
        if (found == null) throw new HttpError(400, error("Unknown card or mail"));
        // This is the same ownership and name check as in createCard, so a card owned by nobody
        // can be claimed by a caller with the same names.
        if (found.get("ldap") != null && !r.ldap.equals(found.get("ldap")) || !samePerson(user, found)) {
            throw new HttpError(403, unexpectedUser(user, found));
        }
        // The caller claims the card, and the account becomes AVAILABLE with any WAITING message
        // removed.
        found.put("ldap", r.ldap);
        account.put("cardNumber", found.get("cardNumber"));
        account.put("state", "AVAILABLE");
        account.remove("stateInfo");
        return loyaltyJson(account);
    }

    /** A new EAN-13 number: prefix, zero-padded sequence, check digit. */
    private String newNumber(String prefix, long seq) {
        String digits;
        do {
            // seq is zero-padded to fill 12 digits after the prefix, and the loop moves to the
            // next value until no card holds the resulting number. For example, prefix 299 with
            // seq 150 gives 299000000150 before the check digit.
            digits = prefix + String.format("%0" + (12 - prefix.length()) + "d", seq++);
        } while (card(ean13(digits)) != null);
        return ean13(digits);
    }

    private static String ean13(String twelve) {
        int sum = 0;
        // This is the EAN-13 check digit: digits at even indexes weigh 1, those at odd indexes
        // weigh 3, and the check digit brings the sum up to a multiple of 10. For 201000000105 the
        // sum is 2+1+3+15=21, so the check digit is 9, and a sum of 30 gives 0.
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + (10 - sum % 10) % 10;
    }

    // ---- notifications ----

    private List<Map<String, Object>> notificationsOf(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : notifications) if (user.get("ldap").equals(n.get("ldap"))) out.add(n);
        // Notifications come out newest first by comparing eventDate as text, which keeps time
        // order for values written by now().
        out.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("eventDate"))).reversed());
        return out;
    }

    private void notify(String ldap, Map<String, Object> body) {
        String now = now();
        // A new notification starts unread, with readDate null, but already seen, with seenDate
        // set to now.
        notifications.add(obj("id", "n" + (++sequence), "ldap", ldap, "eventDate", now, "readDate", null,
                "seenDate", now, "notification", body));
    }

    private Object openNotification(Request r) {
        Map<String, Object> n = find(notifications, "id", r.jsonObject().get("notificationId"));
        // Another user's notification answers the same 404 as a missing one.
        if (n == null || !r.ldap.equals(n.get("ldap"))) throw new HttpError(404, error("No such notification"));
        // The first open sets readDate, later opens keep it, and seenDate is set to it on every
        // open.
        if (n.get("readDate") == null) n.put("readDate", now());
        n.put("seenDate", n.get("readDate"));
        return obj();
    }

    // ---- products, search, receipts, stores, support ----

    private Map<String, Object> product(String code, long bu) {
        for (Map<String, Object> product : products) {
            // Code and BU must both match, so the same code in another BU is a different product.
            if (product.get("code").equals(code) && num(product.get("bu")) == bu) return product;
        }
        throw new HttpError(404, error("No such product"));
    }

    private Map<String, Object> productJson(Map<String, Object> product) {
        // Every product these routes send goes through here, so ean never reaches the app; search
        // still matches on it.
        return without(product, "ean");
    }

    /**
     * Averages globalGrade over all reviews with this code and BU: grades 4 and 5 give 4.5 with
     * count 2, and no reviews give 0.0. isRatedByUser is true when one of the reviews is by ldap,
     * and a null ldap never matches.
     */
    private Map<String, Object> rating(Map<String, Object> product, String ldap) {
        double sum = 0;
        long count = 0;
        boolean mine = false;
        for (Map<String, Object> f : feedbacks) {
            Map<String, Object> p = (Map<String, Object>) f.get("product");
            if (p.get("code").equals(product.get("code")) && num(p.get("bu")) == num(product.get("bu"))) {
                sum += ((Number) f.get("globalGrade")).doubleValue();
                count++;
                mine |= f.get("ldap").equals(ldap);
            }
        }
        return obj("average", count == 0 ? 0.0 : sum / count, "count", count, "isRatedByUser", mine);
    }

    private Object productsAndRatings(Request r) {
        // If the query has an ldap, it must be the caller's, and isRatedByUser is worked out for
        // that user.
        Map<String, Object> user = self(r, r.query.get("ldap"));
        List<Object> out = new ArrayList<>();
        Object sent = r.jsonObject().get("products");
        // A body without products answers an empty list. Sent products missing from the catalogue
        // are skipped silently, and a product sent twice appears twice.
        if (sent == null) return out;
        for (Map<String, Object> p : (List<Map<String, Object>>) sent) {
            for (Map<String, Object> product : products) {
                if (product.get("code").equals(p.get("code")) && num(product.get("bu")) == num(p.get("bu"))) {
                    out.add(obj("product", productJson(product), "rating", rating(product, (String) user.get("ldap"))));
                }
            }
        }
        return out;
    }

    private Object search(Request r) {
        String ldap = r.query.get("ldap");
        // ldap is optional; when it is given, it must be the caller's, and it turns on the
        // bought-products part.
        if (ldap != null) self(r, ldap);
        String query = r.query.get("query") == null ? "" : r.query.get("query").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        List<Object> bought = new ArrayList<>();
        for (Map<String, Object> product : products) {
            // A product matches when its label contains the query, so an empty query lists the
            // whole catalogue, or when the query equals its code or its ean exactly; the ean is
            // compared with the lowercased query.
            if (!(str(product.get("administrativeLabel")).toLowerCase(Locale.ROOT).contains(query)
                    || product.get("code").equals(query) || query.equals(product.get("ean")))) continue;
            boolean hasBought = false;
            if (ldap != null) {
                for (Map<String, Object> t : receiptsOf(users.get(ldap))) {
                    for (Map<String, Object> line : list(t, "lines")) {
                        // A product counts as bought when a line in one of the user's receipts has
                        // its code in the same BU.
                        hasBought |= product.get("code").equals(line.get("idProduct")) && num(line.get("bu")) == num(product.get("bu"));
                    }
                }
            }
            Map<String, Object> item = obj("hasUserBoughtProduct", hasBought, "product", productJson(product),
                    "rating", rating(product, ldap));
            found.add(item);
            if (hasBought) bought.add(item);
        }
        // ticketProducts holds the same item maps as products; without an ldap it is null rather
        // than empty.
        return obj("products", found, "ticketProducts", ldap == null ? null : bought);
    }

    private List<Map<String, Object>> receiptsOf(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : receipts) if (user.get("ldap").equals(t.get("ldap"))) out.add(t);
        // Receipts come out newest first by dateTicket read through num, so a non-numeric
        // dateTicket answers 400.
        out.sort(Comparator.comparing((Map<String, Object> t) -> -num(t.get("dateTicket"))));
        return out;
    }

    private Object incident(Request r) {
        Object body = r.json();
        if (!(body instanceof List)) throw new HttpError(400, error("A list of fields is expected"));
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map<String, Object> field : (List<Map<String, Object>>) body) {
            // Each field is {key, value} or {name, value}, and key wins when both are present.
            fields.put(str(field.get("key") != null ? field.get("key") : field.get("name")), field.get("value"));
        }
        if (fields.get("DESCRIPTION") == null || str(fields.get("DESCRIPTION")).isBlank()) {
            throw new HttpError(400, error("DESCRIPTION is required"));
        }
        // Numbers follow the count of incidents, so the first is INC0000001.
        String number = String.format("INC%07d", incidents.size() + 1);
        incidents.add(obj("number", number, "ldap", r.ldap, "fields", fields));
        // The url points to the pages/ route, which answers an HTML page headed incident-<number>.
        return obj("number", number, "url", base + "pages/incident-" + number);
    }

    private Object stores(Request r) {
        Double lat = r.query.get("lat") == null ? null : Double.valueOf(r.query.get("lat"));
        Double lng = r.query.get("lng") == null ? null : Double.valueOf(r.query.get("lng"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> store : stores) {
            // Each store is copied, so the computed distance never lands in the seed.
            Map<String, Object> copy = new LinkedHashMap<>(store);
            if (lat != null && lng != null) copy.put("distance", distance(lat, lng, store));
            out.add(copy);
        }
        // Stores are sorted nearest first only when both lat and lng are given; otherwise they
        // stay in seed order without a distance field.
        if (lat != null && lng != null) out.sort(Comparator.comparing(s -> (Double) s.get("distance")));
        return out;
    }

    /** Kilometres between a point and a store (haversine). */
    private static double distance(double lat, double lng, Map<String, Object> store) {
        // This is the haversine formula on a sphere of radius 6371 km; two points one degree of
        // latitude apart at the same longitude come out about 111.2 km apart.
        Map<String, Object> address = (Map<String, Object>) store.get("address");
        double lat2 = ((Number) address.get("latitude")).doubleValue();
        double lng2 = ((Number) address.get("longitude")).doubleValue();
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- marketplace offers ----

    /** The token's user, if the marketplace is open to them (else 403). */
    private Map<String, Object> market(Request r) {
        Map<String, Object> user = users.get(r.ldap);
        Map<String, Object> features = (Map<String, Object>) user.get("features");
        // A user without a features map, or without a zalnebex entry in it, gets the same 403 as
        // one whose entry is missing enabled or hasAccessTo.
        Map<String, Object> feature = features == null ? null : (Map<String, Object>) features.get("zalnebex");
        if (feature == null || !Boolean.TRUE.equals(feature.get("enabled")) || !Boolean.TRUE.equals(feature.get("hasAccessTo"))) {
            throw new HttpError(403, error("No access to the marketplace"));
        }
        return user;
    }

    private Map<String, Object> offer(Map<String, Object> user, String id) {
        Map<String, Object> offer = find(offers, "id", id);
        if (offer == null) throw new HttpError(404, error("No such offer"));
        return offer;
    }

    private Map<String, Object> ownOffer(Request r) {
        // The checks run in order: marketplace access (403), then the offer exists (404), then the
        // caller owns it (403).
        Map<String, Object> offer = offer(market(r), r.param(0));
        if (!r.ldap.equals(offer.get("ldap"))) throw new HttpError(403, error("Not your offer"));
        return offer;
    }

    private Map<String, Object> person(String ldap, boolean withStore) {
        Map<String, Object> user = users.get(ldap);
        Map<String, Object> out = obj("ldap", ldap, "firstName", user.get("firstName"), "lastName", user.get("lastName"),
                "pictureUrl", user.get("pictureUrl"), "bu", user.get("bu"));
        // With withStore set, the store is added, or an empty string when the user has none.
        if (withStore) out.put("store", user.get("store") == null ? "" : user.get("store"));
        return out;
    }

    private Map<String, Object> imageJson(String fileName) {
        // The bytes are the uploaded ones if present; for other names they come from
        // BackendServer.png, which is what resource() serves for the same name, so fileName, type
        // and size describe that picture.
        byte[] bytes = uploads.containsKey(fileName) ? uploads.get(fileName) : BackendServer.png(fileName);
        String type = BackendServer.imageType(bytes);
        return obj("fileName", fileName, "accessUrl", base + "resources/" + fileName, "extension", type.substring(6),
                "type", type, "size", (long) bytes.length);
    }

    private Map<String, Object> offerItem(Map<String, Object> o) {
        List<Object> images = (List<Object>) o.get("images");
        // An offer without images points to offer_<id>.png, which resource() draws when nothing is
        // uploaded under that name.
        return obj("id", o.get("id"), "title", o.get("title"), "type", o.get("type"), "opened", o.get("opened"),
                "reserved", o.get("reserved"), "createDate", o.get("createDate"),
                "imageUrl", base + "resources/" + (images.isEmpty() ? "offer_" + o.get("id") + ".png" : images.get(0)),
                "owner", person((String) o.get("ldap"), true));
    }

    private List<Map<String, Object>> reasonsFor(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> reason : reasons) {
            // A null type keeps every reason; otherwise a reason is kept only if its types list
            // contains the type. The result is sorted by order, ascending.
            if (type == null || ((List<Object>) reason.get("types")).contains(type)) out.add(reason);
        }
        out.sort(Comparator.comparing(reason -> num(reason.get("order"))));
        return out;
    }

    private Map<String, Object> offerJson(Map<String, Object> o, String viewer) {
        Map<String, Object> out = offerItem(o);
        out.put("text", o.get("text"));
        List<Object> images = new ArrayList<>();
        for (Object name : (List<Object>) o.get("images")) images.add(imageJson((String) name));
        out.put("images", images);
        List<Object> reasonList = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> reason : reasonsFor((String) o.get("type"))) {
            reasonList.add(obj("id", reason.get("id"), "description", reason.get("description"), "order", reason.get("order")));
            ids.add(reason.get("id"));
        }
        out.put("reasonsForm", obj("reasons", reasonList));
        List<Object> rooms = new ArrayList<>();
        for (Map<String, Object> room : list(o, "rooms")) {
            // The owner sees every room, while any other viewer sees only the room they started,
            // so two people asking about the same offer never see each other's messages.
            if (!viewer.equals(o.get("ldap")) && !viewer.equals(room.get("ldap"))) continue;
            List<Object> messages = new ArrayList<>();
            // lastPostAddedDate is the newest message's createdDate, or 0 for a room with no
            // messages.
            long last = 0;
            for (Map<String, Object> m : list(room, "messages")) {
                messages.add(obj("id", m.get("id"), "sender", person((String) m.get("ldap"), false),
                        "message", m.get("message"), "createdDate", m.get("createdDate")));
                last = Math.max(last, num(m.get("createdDate")));
            }
            rooms.add(obj("roomId", room.get("roomId"), "lastPostAddedDate", last, "messages", messages));
        }
        out.put("comments", rooms);
        // These are the ids that archiveOffer accepts for this offer's type.
        out.put("suitableArchivingReasons", ids);
        out.put("archivingReason", o.get("archivingReason"));
        return out;
    }

    private Object offersPage(Request r) {
        Map<String, Object> me = market(r);
        Map<String, String> q = r.query;
        long page = q.get("page") == null ? 0 : Long.parseLong(q.get("page"));
        long size = q.get("size") == null ? 10 : Long.parseLong(q.get("size"));
        // page defaults to 0 and size to 10.
        if (page < 0 || size < 1) throw new HttpError(400, error("page must be 0 or more and size 1 or more"));
        double radius = q.get("distance") == null ? 0 : Double.parseDouble(q.get("distance"));
        Map<String, Object> myStore = find(stores, "name", me.get("store"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : offers) {
            // Each filter applies only when its query is present; for example, mine=false keeps
            // only other people's offers.
            if (q.get("opened") != null && Boolean.parseBoolean(q.get("opened")) != Boolean.TRUE.equals(o.get("opened"))) continue;
            if (q.get("reserved") != null && Boolean.parseBoolean(q.get("reserved")) != Boolean.TRUE.equals(o.get("reserved"))) continue;
            if (q.get("mine") != null && Boolean.parseBoolean(q.get("mine")) != r.ldap.equals(o.get("ldap"))) continue;
            if (q.get("is_donation") != null && Boolean.parseBoolean(q.get("is_donation")) != "DONATION".equals(o.get("type"))) continue;
            if (q.get("type") != null && !q.get("type").equals(o.get("type"))) continue;
            // The distance filter needs a radius above 0 and a known store for the caller. Offers
            // whose owner's store is unknown are then dropped, and distance is measured from store
            // to store.
            if (radius > 0 && myStore != null) {
                Map<String, Object> theirs = find(stores, "name", users.get(o.get("ldap")).get("store"));
                Map<String, Object> address = (Map<String, Object>) myStore.get("address");
                if (theirs == null || distance(((Number) address.get("latitude")).doubleValue(),
                        ((Number) address.get("longitude")).doubleValue(), theirs) > radius) continue;
            }
            found.add(o);
        }
        found.sort(Comparator.comparing((Map<String, Object> o) -> -num(o.get("createDate"))));
        long total = found.size();
        // This is ceiling division: 23 offers with size 10 give 3 pages, page 2 holds items 20 to
        // 22, and hasNext is false. A page past the end returns no items but the same totals.
        long pages = (total + size - 1) / size;
        List<Object> items = new ArrayList<>();
        for (long i = page * size; i < Math.min(total, (page + 1) * size); i++) items.add(offerItem(found.get((int) i)));
        boolean hasNext = page + 1 < pages;
        boolean hasPrevious = page > 0;
        // previousPage and nextPage stay at the current page when there is no page before or after
        // it.
        return obj("offers", items, "currentPage", page, "totalItems", total, "totalPages", pages,
                "hasNext", hasNext, "hasPrevious", hasPrevious,
                "previousPage", hasPrevious ? page - 1 : page, "nextPage", hasNext ? page + 1 : page);
    }

    private Map<String, Object> offerRequest(Map<String, byte[]> parts) {
        // The offer arrives as JSON text in the offerSDO part. Its type must be DONATION or
        // REQUEST and its title non-blank, and both callers check this before storing any photo.
        if (parts.get("offerSDO") == null) throw new HttpError(400, error("The offerSDO part is missing"));
        Map<String, Object> sdo = (Map<String, Object>) BackendServer.parse(new String(parts.get("offerSDO"), StandardCharsets.UTF_8));
        if (!"DONATION".equals(sdo.get("type")) && !"REQUEST".equals(sdo.get("type"))) {
            throw new HttpError(400, error("type must be DONATION or REQUEST"));
        }
        if (sdo.get("title") == null || str(sdo.get("title")).isBlank()) throw new HttpError(400, error("title is required"));
        return sdo;
    }

    /** Stores the sent photo parts media1..3; returns slot index -> file name. */
    private Map<Integer, String> photos(Map<String, byte[]> parts) {
        Map<Integer, String> out = new HashMap<>();
        // Part mediaN maps to index N-1, and empty or missing parts leave no entry, so media1 and
        // media3 give keys 0 and 2.
        for (int slot = 1; slot <= 3; slot++) {
            byte[] bytes = parts.get("media" + slot);
            if (bytes == null || bytes.length == 0) continue;
            String name = "offer_photo_" + (++sequence) + extension(bytes);
            uploads.put(name, bytes);
            out.put(slot - 1, name);
        }
        return out;
    }

    private Object createOffer(Request r) {
        market(r);
        Map<String, byte[]> parts = multipart(r);
        Map<String, Object> sdo = offerRequest(parts);
        // A new offer starts open and unreserved, with an epoch-millis createDate that offersPage
        // sorts on.
        Map<String, Object> offer = obj("id", "o" + (++sequence), "ldap", r.ldap, "type", sdo.get("type"),
                "title", sdo.get("title"), "text", sdo.get("text"), "opened", true, "reserved", false,
                "createDate", System.currentTimeMillis(), "images", new ArrayList<>(photos(parts).values()),
                "rooms", new ArrayList<>());
        offers.add(offer);
        return offerJson(offer, r.ldap);
    }

    private Object editOffer(Request r) {
        Map<String, Object> offer = ownOffer(r);
        Map<String, byte[]> parts = multipart(r);
        Map<String, Object> sdo = offerRequest(parts);
        // type, title and text are replaced on every edit.
        offer.put("type", sdo.get("type"));
        offer.put("title", sdo.get("title"));
        offer.put("text", sdo.get("text"));
        List<Object> images = (List<Object>) offer.get("images");
        // A photo overwrites the image at its index when that index exists, and is appended
        // otherwise, so media3 on an offer with one image lands at index 1. Images that are not
        // sent again are kept.
        for (Map.Entry<Integer, String> photo : photos(parts).entrySet()) {
            if (photo.getKey() < images.size()) images.set(photo.getKey(), photo.getValue());
            else images.add(photo.getValue());
        }
        return offerJson(offer, r.ldap);
    }

    private Object offerComment(Request r) {
        Map<String, Object> me = market(r);
        Map<String, Object> offer = offer(me, r.param(0));
        Map<String, Object> body = r.jsonObject();
        String content = str(body.get("content"));
        // The trimmed text needs at least 2 characters and the raw text at most 140, so 141
        // characters answer 400 even if some are spaces.
        if (content == null || content.trim().length() < 2 || content.length() > 140) {
            throw new HttpError(400, error("content must be 2 to 140 characters"));
        }
        Map<String, Object> room;
        // Without a roomId, a non-owner writes in their own room, which is made with their first
        // message; the owner must name a room, since each asker has a separate room.
        if (body.get("roomId") == null) {
            if (r.ldap.equals(offer.get("ldap"))) throw new HttpError(400, error("roomId is required to answer on your own offer"));
            room = find(list(offer, "rooms"), "ldap", r.ldap);
            if (room == null) {
                room = obj("roomId", "r" + (++sequence), "ldap", r.ldap, "messages", new ArrayList<>());
                list(offer, "rooms").add(room);
            }
        } else {
            room = find(list(offer, "rooms"), "roomId", body.get("roomId"));
            if (room == null) throw new HttpError(404, error("No such room"));
            // With a roomId, only the offer's owner and that room's asker may write.
            if (!r.ldap.equals(offer.get("ldap")) && !r.ldap.equals(room.get("ldap"))) throw new HttpError(403, error("Not your room"));
        }
        list(room, "messages").add(obj("id", "msg" + (++sequence), "ldap", r.ldap, "message", content,
                "createdDate", System.currentTimeMillis()));
        // The notification goes to the other side of the room: the asker when the owner writes,
        // and the owner otherwise.
        String other = r.ldap.equals(offer.get("ldap")) ? (String) room.get("ldap") : (String) offer.get("ldap");
        notify(other, obj("title", "New message", "body", me.get("firstName") + " wrote about " + offer.get("title") + ".",
                "imageType", "user", "imageResource", r.ldap, "notificationType", "zalnebex", "offerId", offer.get("id"),
                "commentMessage", content, "commentAuthorName", me.get("firstName") + " " + me.get("lastName"),
                "userFirstname", me.get("firstName")));
        return offerJson(offer, r.ldap);
    }

    private Object archiveOffer(Request r) {
        Map<String, Object> offer = ownOffer(r);
        String reason = r.text().trim();
        // The reason id may be sent as raw text or as a quoted JSON string; both give the same id.
        if (reason.startsWith("\"")) reason = str(BackendServer.parse(reason));
        boolean valid = false;
        // The reason must be one of those for the offer's type. opened is not checked here, so an
        // archived offer can be archived again with a new reason.
        for (Map<String, Object> known : reasonsFor((String) offer.get("type"))) valid |= known.get("id").equals(reason);
        if (!valid) throw new HttpError(400, error("Unknown archiving reason " + reason));
        // Once closed, the offer answers 409 to the reserved toggle.
        offer.put("opened", false);
        offer.put("archivingReason", reason);
        return offerJson(offer, r.ldap);
    }

    // ---- helpers ----

    /** The parts of a multipart body by name (file parts under their form name). */
    private static Map<String, byte[]> multipart(Request r) {
        // The boundary comes from the Content-Type, quoted or not; a request without one answers
        // 400.
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType == null ? "" : r.contentType);
        if (!boundary.find()) throw new HttpError(400, error("A multipart body is expected"));
        Map<String, byte[]> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(new Buffer().write(r.body), boundary.group(1))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                // Parts are keyed by the name in Content-Disposition. A part without a name is
                // read and dropped, and if a name repeats, the last part wins.
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(String.valueOf(part.headers().get("Content-Disposition")));
                byte[] bytes = part.body().readByteArray();
                if (name.find()) parts.put(name.group(1), bytes);
            }
        } catch (IOException e) {
            // A malformed body becomes a 400 carrying the reader's message.
            throw new HttpError(400, error("Malformed multipart body: " + e.getMessage()));
        }
        return parts;
    }

    private static String extension(byte[] bytes) {
        // substring(6) keeps what follows the six characters of image/, so image/jpeg gives .jpeg.
        return "." + BackendServer.imageType(bytes).substring(6);
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    private static long intQuery(Request r, String name) {
        try {
            // parseLong(null) also throws NumberFormatException, so a missing query answers the
            // same 400 as a non-numeric one.
            return Long.parseLong(r.query.get(name));
        } catch (NumberFormatException e) {
            throw new HttpError(400, error(name + " is required"));
        }
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Keys and values alternate, the JSON keeps insertion order, and null values stay as keys,
        // as readDate does in notify.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> without(Map<String, Object> map, String key) {
        // This is a shallow copy: nested maps and lists are still shared with the stored record.
        Map<String, Object> copy = new LinkedHashMap<>(map);
        copy.remove(key);
        return copy;
    }

    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.get(key);
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        for (Map<String, Object> item : items) {
            Object v = item.get(key);
            // Returns the first item whose value is equal, or, when both are numbers, has the same
            // long value, so 2, 2L and 2.0 match. An item without the key never matches, and a
            // miss gives null.
            if (v != null && (v.equals(value) || v instanceof Number && value instanceof Number
                    && ((Number) v).longValue() == ((Number) value).longValue())) {
                return item;
            }
        }
        return null;
    }

    static String str(Object value) {
        // Whole numbers print without a decimal part, so 3.0 gives 3 while 2.5 stays 2.5; null
        // stays null.
        return value == null ? null : value instanceof Number && ((Number) value).doubleValue() == ((Number) value).longValue()
                ? String.valueOf(((Number) value).longValue()) : String.valueOf(value);
    }

    static long num(Object value) {
        // null reads as 0 and decimals are truncated, so 2.9 gives 2; any other value must parse
        // as a long as text, else this answers 400.
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            throw new HttpError(400, error("Not a number: " + value));
        }
    }
}
