# Stands in for the app's Supabase project: GoTrue auth under /auth/v1 (sign-up, password and
# refresh-token grants, OTP send/verify, recover, resend, user get/update, logout), PostgREST under
# /rest/v1 (the app's tables with eq/neq/gt/gte/lt/lte/like/ilike/is/in filters, order, limit/offset
# and Range paging, inserts returning rows, upserts on the named conflict columns, rows scoped to
# the token's user; RPCs claim_pairing and delete_account) and the Edge Functions pair-device and
# youtube-live under /functions/v1. No mail is sent: confirmation and recovery codes go to the log.
# watch_profiles keeps the project's rules: at most PROFILE_LIMIT per account, and the last one stays.
import base64, datetime as dt, hashlib, hmac, json, re, secrets, sqlite3, threading, time, uuid
from urllib.parse import parse_qsl

from common import Resp, iso, js, load_json, log, now, yt_key

NOW, SOON = object(), object()  # column defaults: current time, current time + 10 minutes
TABLES = {
    # name: owner column ("-" = kept out of the row), id kind, known columns, unique keys, defaults
    "watch_profiles": ("user_id", "uuid", "id user_id name avatar_color avatar_emoji is_kids age_rating avatar_url "
                       "language_code sort_order created_at", [("id",)], {"is_kids": False, "sort_order": 0, "created_at": NOW}),
    "profiles": ("id", None, "id kids_pin_hash", [("id",)], {}),
    "watch_progress": ("user_id", None, "user_id profile_id content_id content_type season episode position_ms duration_ms "
                       "finished updated_at", [], {"finished": False, "updated_at": NOW}),
    "user_settings": ("user_id", None, "user_id profile_id updated_at", [("profile_id",)], {"updated_at": NOW}),
    "devices": ("user_id", "uuid", "id user_id device_id device_name platform app_version created_at last_seen",
                [("id",), ("user_id", "device_id")], {"created_at": NOW, "last_seen": NOW}),
    "device_pairings": ("-", "uuid", "id code device_id device_name created_at expires_at", [("id",), ("code",), ("token",)],
                        {"created_at": NOW, "expires_at": SOON}),
    "user_addons": ("user_id", "uuid", "id user_id profile_id manifest_url name version sort_order",
                    [("id",), ("profile_id", "manifest_url")], {}),
    "my_list": ("user_id", None, "user_id profile_id content_id", [("profile_id", "content_id")], {}),
    "trakt_links": ("user_id", None, "user_id profile_id client_id client_secret access_token refresh_token username "
                    "token_updated_at expires_at", [("profile_id",)], {"token_updated_at": NOW}),
    "trakt_watched": ("user_id", "serial", "id user_id profile_id imdb_id content_type season episode last_watched_at plays",
                      [("id",)], {"plays": 1}),
    "cw_excluded": ("-", None, "profile_id content_id excluded_at", [], {"excluded_at": NOW}),
    "live_channel_marks": ("user_id", None, "user_id profile_id kind channel_key name logo updated_at",
                           [("profile_id", "kind", "channel_key")], {"updated_at": NOW}),
    "iptv_handoff_sessions": ("-", "uuid", "id device_name public_key expires_at created_at", [("id",)],
                              {"created_at": NOW, "expires_at": SOON}),
    "iptv_handoff_payloads": ("-", None, "session_id ciphertext", [], {}),
    "iptv_vaults": ("user_id", None, "user_id revision payload salt key_check kdf", [("user_id",)], {}),
}
TOUCH = {"devices": "last_seen", "live_channel_marks": "updated_at", "user_settings": "updated_at"}  # refreshed on every write
ANON_INSERT = {"device_pairings"}
RESERVED = {"select", "order", "limit", "offset", "on_conflict", "columns"}
CODE_TTL = 3600
PROFILE_LIMIT = 5  # watch_profiles per account; more is refused with "Profile limit reached"


class PgError(Exception):
    def __init__(self, status, code, message, details=None, hint=None):
        super().__init__(message)
        self.status, self.body = status, {"code": code, "details": details, "hint": hint, "message": message}


class AuthError(Exception):
    def __init__(self, status, error_code, msg, **extra):
        super().__init__(msg)
        self.status, self.body = status, dict({"code": status, "error_code": error_code, "msg": msg}, **extra)


def b64u(b):
    return base64.urlsafe_b64encode(b).rstrip(b"=").decode()


def unb64u(s):
    return base64.urlsafe_b64decode(s + "=" * (-len(s) % 4))


class Supabase:
    def __init__(self, path, jwt_exp=3600):
        self.db = sqlite3.connect(path, check_same_thread=False)
        self.lock = threading.RLock()
        self.jwt_exp = jwt_exp
        self.db.executescript("""
            CREATE TABLE IF NOT EXISTS meta(k TEXT PRIMARY KEY, v TEXT);
            CREATE TABLE IF NOT EXISTS users(id TEXT PRIMARY KEY, email TEXT UNIQUE, pw TEXT, created_at TEXT,
                updated_at TEXT, confirmed_at TEXT, last_sign_in_at TEXT, sent TEXT, codes TEXT, user_meta TEXT);
            CREATE TABLE IF NOT EXISTS sessions(id TEXT PRIMARY KEY, user_id TEXT, created_at TEXT);
            CREATE TABLE IF NOT EXISTS refresh(token TEXT PRIMARY KEY, session_id TEXT, user_id TEXT, used_at REAL);
            CREATE TABLE IF NOT EXISTS rows(rid INTEGER PRIMARY KEY AUTOINCREMENT, tbl TEXT, owner TEXT, data TEXT);
            CREATE TABLE IF NOT EXISTS pair_claims(pairing TEXT PRIMARY KEY, user_id TEXT, claimed INTEGER);""")
        r = self.db.execute("SELECT v FROM meta WHERE k='jwt_secret'").fetchone()
        self.secret = r[0] if r else secrets.token_hex(32)
        self.db.execute("INSERT OR REPLACE INTO meta VALUES('jwt_secret', ?)", (self.secret,))
        self.db.commit()
        self.anon_key = self.jwt({"iss": "supabase-standin", "role": "anon", "iat": 1700000000, "exp": 4102444800})

    # ------------------------------------------------------------------ JWT
    def jwt(self, claims):
        head = b64u(json.dumps({"alg": "HS256", "typ": "JWT"}, separators=(",", ":")).encode())
        body = b64u(json.dumps(claims, separators=(",", ":")).encode())
        sig = hmac.new(self.secret.encode(), f"{head}.{body}".encode(), hashlib.sha256).digest()
        return f"{head}.{body}.{b64u(sig)}"

    def verify(self, token):
        """Claims of a token signed here, None if it is not ours; raises on an expired one."""
        try:
            head, body, sig = token.split(".")
            good = hmac.new(self.secret.encode(), f"{head}.{body}".encode(), hashlib.sha256).digest()
            if not hmac.compare_digest(good, unb64u(sig)):
                return None
            claims = json.loads(unb64u(body))
        except (ValueError, TypeError):
            return None
        if claims.get("exp", 0) < time.time():
            raise PgError(401, "PGRST301", "JWT expired")
        return claims

    def principal(self, req):
        """(user id or None for anon, claims). Mirrors the gateway: an apikey is required."""
        key = req.headers.get("apikey")
        token = req.bearer() or key
        if not key and not req.bearer():
            raise PgError(401, "PGRST000", "No API key found in request",
                          hint="No `apikey` request header or url param was found.")
        claims = self.verify(token)
        if claims is None:
            if token == key:
                return None, {"role": "anon"}
            raise PgError(401, "PGRST301", "JWSError JWSInvalidSignature")
        return (claims.get("sub") if claims.get("role") == "authenticated" else None), claims

    # ------------------------------------------------------------------ users and sessions
    def _user_row(self, where, arg):
        r = self.db.execute(f"SELECT id,email,pw,created_at,updated_at,confirmed_at,last_sign_in_at,sent,codes,user_meta "
                            f"FROM users WHERE {where}=?", (arg,)).fetchone()
        if not r:
            return None
        keys = "id email pw created_at updated_at confirmed_at last_sign_in_at sent codes user_meta".split()
        u = dict(zip(keys, r))
        for k in ("sent", "codes", "user_meta"):
            u[k] = json.loads(u[k] or "{}")
        return u

    def _save_user(self, u):
        self.db.execute("INSERT OR REPLACE INTO users VALUES(?,?,?,?,?,?,?,?,?,?)",
                        (u["id"], u["email"], u["pw"], u["created_at"], u["updated_at"], u["confirmed_at"],
                         u["last_sign_in_at"], json.dumps(u["sent"]), json.dumps(u["codes"]), json.dumps(u["user_meta"])))
        self.db.commit()

    @staticmethod
    def _hash(pw, salt=None):
        salt = salt or secrets.token_hex(8)
        return salt + "$" + hashlib.pbkdf2_hmac("sha256", pw.encode(), salt.encode(), 50000).hex()

    def _pw_ok(self, u, pw):
        return bool(u["pw"]) and hmac.compare_digest(u["pw"], self._hash(pw, u["pw"].split("$")[0]))

    def user_json(self, u):
        ident = {"identity_id": str(uuid.uuid5(uuid.NAMESPACE_URL, u["id"])), "id": u["id"], "user_id": u["id"],
                 "identity_data": {"email": u["email"], "email_verified": bool(u["confirmed_at"]),
                                   "phone_verified": False, "sub": u["id"]},
                 "provider": "email", "last_sign_in_at": u["last_sign_in_at"] or u["created_at"],
                 "created_at": u["created_at"], "updated_at": u["updated_at"], "email": u["email"]}
        out = {"id": u["id"], "aud": "authenticated", "role": "authenticated", "email": u["email"], "phone": "",
               "app_metadata": {"provider": "email", "providers": ["email"]}, "user_metadata": u["user_meta"],
               "identities": [ident], "created_at": u["created_at"], "updated_at": u["updated_at"], "is_anonymous": False}
        for k, v in (("email_confirmed_at", u["confirmed_at"]), ("confirmed_at", u["confirmed_at"]),
                     ("last_sign_in_at", u["last_sign_in_at"]), ("confirmation_sent_at", u["sent"].get("confirmation")),
                     ("recovery_sent_at", u["sent"].get("recovery"))):
            if v:
                out[k] = v
        return out

    def new_session(self, u, method="password"):
        sid, t = str(uuid.uuid4()), int(time.time())
        self.db.execute("INSERT INTO sessions VALUES(?,?,?)", (sid, u["id"], iso(now())))
        u["last_sign_in_at"] = iso(now())
        self._save_user(u)
        return self._tokens(u, sid, method, t)

    def _tokens(self, u, sid, method, t=None):
        t = t or int(time.time())
        refresh = secrets.token_urlsafe(24)
        self.db.execute("INSERT INTO refresh VALUES(?,?,?,NULL)", (refresh, sid, u["id"]))
        self.db.commit()
        access = self.jwt({"aud": "authenticated", "exp": t + self.jwt_exp, "iat": t, "iss": "supabase-standin/auth/v1",
                           "sub": u["id"], "email": u["email"], "phone": "", "role": "authenticated", "aal": "aal1",
                           "amr": [{"method": method, "timestamp": t}], "session_id": sid, "is_anonymous": False,
                           "app_metadata": {"provider": "email", "providers": ["email"]}, "user_metadata": u["user_meta"]})
        return {"access_token": access, "token_type": "bearer", "expires_in": self.jwt_exp,
                "expires_at": t + self.jwt_exp, "refresh_token": refresh, "user": self.user_json(u)}

    def _issue_code(self, u, purpose):
        code = f"{secrets.randbelow(10 ** 6):06d}"
        u["codes"][purpose] = [code, time.time() + CODE_TTL]
        u["sent"]["recovery" if purpose == "recovery" else "confirmation"] = iso(now())
        u["updated_at"] = iso(now())
        self._save_user(u)
        log("supabase", f"*** {purpose} code for {u['email']}: {code} (valid {CODE_TTL // 60} min; no mail is sent)")

    def session_user(self, req):
        token = req.bearer()
        if not token:
            raise AuthError(401, "no_authorization", "This endpoint requires a valid Bearer token")
        try:
            claims = self.verify(token)
        except PgError:
            raise AuthError(403, "bad_jwt", "invalid JWT: unable to parse or verify signature, token has invalid claims: token is expired")
        if not claims or not claims.get("sub"):
            raise AuthError(403, "bad_jwt", "invalid claim: missing sub claim")
        if not self.db.execute("SELECT 1 FROM sessions WHERE id=?", (claims.get("session_id"),)).fetchone():
            raise AuthError(403, "session_not_found", "Session from session_id claim in JWT does not exist")
        u = self._user_row("id", claims["sub"])
        if not u:
            raise AuthError(403, "user_not_found", "User from sub claim in JWT does not exist")
        return u, claims

    # ------------------------------------------------------------------ GoTrue endpoints
    def auth(self, req, path):
        b = req.json() or {}
        email = (b.get("email") or "").strip().lower()
        if path == "signup" and req.method == "POST":
            return self.signup(email, b.get("password") or "", b.get("data") or {})
        if path == "token" and req.method == "POST":
            grant = req.q("grant_type")
            if grant == "password":
                u = self._user_row("email", email)
                if not u or not self._pw_ok(u, b.get("password") or ""):
                    raise AuthError(400, "invalid_credentials", "Invalid login credentials")
                if not u["confirmed_at"]:
                    raise AuthError(400, "email_not_confirmed", "Email not confirmed")
                return js(self.new_session(u))
            if grant == "refresh_token":
                return js(self.refresh(b.get("refresh_token") or ""))
            raise AuthError(400, "validation_failed", f"unsupported_grant_type: {grant} is not served by the stand-in")
        if path == "otp" and req.method == "POST":
            u = self._user_row("email", email)
            if not u:
                if b.get("create_user") is False:
                    raise AuthError(422, "otp_disabled", "Signups not allowed for otp")
                u = self._new_user(email, None, b.get("data") or {})
            self._issue_code(u, "email")
            return js({})
        if path == "resend" and req.method == "POST":
            u = self._user_row("email", email)
            if u and not u["confirmed_at"] and b.get("type") == "signup":
                self._issue_code(u, "signup")
            return js({})
        if path == "recover" and req.method == "POST":
            u = self._user_row("email", email)
            if u:
                self._issue_code(u, "recovery")
            return js({})
        if path == "verify" and req.method == "POST":
            return self.verify_otp(b.get("type") or "", email, str(b.get("token") or ""))
        if path == "user":
            u, _ = self.session_user(req)
            if req.method == "PUT":
                if b.get("password") is not None:
                    self._check_password(b["password"])
                    if self._pw_ok(u, b["password"]):
                        raise AuthError(422, "same_password", "New password should be different from the old password.")
                    u["pw"] = self._hash(b["password"])
                if b.get("email"):
                    u["email"] = b["email"].strip().lower()
                if isinstance(b.get("data"), dict):
                    u["user_meta"].update(b["data"])
                u["updated_at"] = iso(now())
                self._save_user(u)
            return js(self.user_json(u))
        if path == "logout" and req.method == "POST":
            u, claims = self.session_user(req)
            scope = req.q("scope", "global")
            if scope == "local":
                sids = [claims["session_id"]]
            else:
                sids = [r[0] for r in self.db.execute("SELECT id FROM sessions WHERE user_id=?", (u["id"],))
                        if scope == "global" or r[0] != claims["session_id"]]
            for sid in sids:
                self.db.execute("DELETE FROM sessions WHERE id=?", (sid,))
                self.db.execute("DELETE FROM refresh WHERE session_id=?", (sid,))
            self.db.commit()
            return Resp(204)
        return js({"code": 404, "error_code": "not_found", "msg": "not served by the stand-in"}, 404)

    @staticmethod
    def _check_password(pw):
        if len(pw) < 6:
            raise AuthError(422, "weak_password", "Password should be at least 6 characters.",
                            weak_password={"reasons": ["length"]})

    def _new_user(self, email, pw, data):
        if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", email):
            raise AuthError(400, "validation_failed", "Unable to validate email address: invalid format")
        t = iso(now())
        u = {"id": str(uuid.uuid4()), "email": email, "pw": self._hash(pw) if pw else None, "created_at": t,
             "updated_at": t, "confirmed_at": None, "last_sign_in_at": None, "sent": {}, "codes": {}, "user_meta": data}
        self._save_user(u)
        self._insert_row("profiles", u["id"], {"id": u["id"], "kids_pin_hash": None})  # the account profile row
        return u

    def signup(self, email, pw, data):
        self._check_password(pw)
        u = self._user_row("email", email)
        if u and u["confirmed_at"]:
            raise AuthError(422, "user_already_exists", "User already registered")
        if u:
            u["pw"], u["user_meta"] = self._hash(pw), data or u["user_meta"]
        else:
            u = self._new_user(email, pw, data)
        self._issue_code(u, "signup")
        return js(self.user_json(u))

    def verify_otp(self, kind, email, token):
        u = self._user_row("email", email)
        purposes = {"signup": ["signup", "email"], "email": ["email", "signup"], "magiclink": ["email", "signup"],
                    "recovery": ["recovery"], "invite": ["signup"]}.get(kind, [])
        hit = None
        for p in purposes:
            c = (u or {}).get("codes", {}).get(p)
            if c and hmac.compare_digest(c[0], token) and c[1] > time.time():
                hit = p
        if not hit:
            raise AuthError(403, "otp_expired", "Token has expired or is invalid")
        u["codes"].pop(hit)
        if not u["confirmed_at"]:
            u["confirmed_at"] = iso(now())
        u["updated_at"] = iso(now())
        self._save_user(u)
        return js(self.new_session(u, "otp"))

    def refresh(self, token):
        r = self.db.execute("SELECT session_id,user_id,used_at FROM refresh WHERE token=?", (token,)).fetchone()
        if not r or (r[2] and time.time() - r[2] > 10):  # a rotated token stays usable for 10 s
            raise AuthError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
        self.db.execute("UPDATE refresh SET used_at=? WHERE token=?", (r[2] or time.time(), token))
        u = self._user_row("id", r[1])
        return self._tokens(u, r[0], "token_refresh")

    # ------------------------------------------------------------------ PostgREST
    def _all(self, tbl):
        return [(rid, owner, json.loads(d)) for rid, owner, d in
                self.db.execute("SELECT rid,owner,data FROM rows WHERE tbl=? ORDER BY rid", (tbl,))]

    def _insert_row(self, tbl, owner, row):
        cur = self.db.execute("INSERT INTO rows(tbl,owner,data) VALUES(?,?,?)", (tbl, owner, "{}"))
        if TABLES[tbl][1] == "serial" and row.get("id") is None:
            row["id"] = cur.lastrowid
        self.db.execute("UPDATE rows SET data=? WHERE rid=?", (json.dumps(row), cur.lastrowid))
        self.db.commit()
        return row

    def _shape(self, tbl, row):
        cols = TABLES[tbl][2].split()
        return dict({c: None for c in cols}, **row)

    def rest(self, req, tbl):
        uid, _ = self.principal(req)
        if tbl.startswith("rpc/"):
            return self.rpc(req, tbl[4:], uid)
        if tbl not in TABLES:
            raise PgError(404, "PGRST205", f"Could not find the table 'public.{tbl}' in the schema cache")
        params = parse_qsl(req.raw_query, keep_blank_values=True)
        prefer = req.headers.get("Prefer") or ""
        owner_col = TABLES[tbl][0]
        with self.lock:
            if req.method == "GET" or req.method == "HEAD":
                return self._select(req, tbl, uid, params, prefer)
            if req.method == "POST":
                body = req.json()
                items = body if isinstance(body, list) else [body]
                if uid is None and tbl not in ANON_INSERT:
                    raise PgError(401, "42501", f'new row violates row-level security policy for table "{tbl}"')
                cols = dict(params).get("columns")
                keep = [c.strip().strip('"') for c in cols.split(",")] if cols else None
                if tbl == "watch_profiles":
                    self._check_profile_limit(uid, len(items))
                out = [self._write(tbl, uid, owner_col, {k: v for k, v in (it or {}).items() if keep is None or k in keep},
                                   prefer, dict(params).get("on_conflict")) for it in items]
                return self._returning(tbl, [r for r in out if r is not None], params, prefer, 201)
            if req.method in ("PATCH", "DELETE"):
                rows = self._visible(tbl, uid, params)
                if req.method == "DELETE" and tbl == "watch_profiles" and rows and \
                        len(rows) >= sum(1 for r in self._all(tbl) if r[1] == uid):
                    raise PgError(400, "P0001", "Cannot delete last profile")
                patch = (req.json() or {}) if req.method == "PATCH" else None
                if patch and owner_col != "-" and owner_col in patch and patch[owner_col] != uid:
                    raise PgError(403, "42501", f'new row violates row-level security policy for table "{tbl}"')
                out = []
                for rid, _, row in rows:
                    if req.method == "DELETE":
                        self.db.execute("DELETE FROM rows WHERE rid=?", (rid,))
                    else:
                        row.update(patch)
                        if TOUCH.get(tbl) and TOUCH[tbl] not in patch:
                            row[TOUCH[tbl]] = iso(now())
                        self.db.execute("UPDATE rows SET data=? WHERE rid=?", (json.dumps(row), rid))
                    out.append(row)
                self.db.commit()
                return self._returning(tbl, out, params, prefer, 200)
        raise PgError(405, "PGRST117", f"Unsupported HTTP method: {req.method}")

    def _check_profile_limit(self, uid, adding):
        # the project's trigger on watch_profiles: at most PROFILE_LIMIT profiles per account
        if sum(1 for r in self._all("watch_profiles") if r[1] == uid) + adding > PROFILE_LIMIT:
            raise PgError(400, "P0001", "Profile limit reached")

    def _write(self, tbl, uid, owner_col, row, prefer, on_conflict):
        _, idkind, _, uniques, defaults = TABLES[tbl]
        if owner_col != "-":
            if row.get(owner_col) not in (None, uid):
                raise PgError(403, "42501", f'new row violates row-level security policy for table "{tbl}"')
            row[owner_col] = uid
        t = iso(now())
        given = dict(row)
        for k, v in defaults.items():
            if k not in row:
                row[k] = t if v is NOW else iso(now() + dt.timedelta(minutes=10)) if v is SOON else v
        if idkind == "uuid" and row.get("id") is None:
            row["id"] = str(uuid.uuid4())
        if "resolution=" in prefer:
            # named conflict columns match NULL to NULL; without them the table key is used and NULL never matches
            key = tuple(c.strip().strip('"') for c in on_conflict.split(",")) if on_conflict else (uniques or [()])[0]
            named = bool(on_conflict)
            for rid, owner, old in self._all(tbl):
                if key and all(old.get(c) == row.get(c) and (named or row.get(c) is not None) for c in key):
                    if owner != uid:
                        raise PgError(403, "42501", f'new row violates row-level security policy for table "{tbl}"')
                    if "ignore-duplicates" in prefer:
                        return None
                    old.update(given)
                    if TOUCH.get(tbl) and TOUCH[tbl] not in given:
                        old[TOUCH[tbl]] = t
                    self.db.execute("UPDATE rows SET data=? WHERE rid=?", (json.dumps(old), rid))
                    self.db.commit()
                    return old
        for key in uniques:
            if any(row.get(c) is None for c in key):
                continue
            for _, _, old in self._all(tbl):
                if all(old.get(c) == row.get(c) for c in key):
                    vals = ", ".join(str(row[c]) for c in key)
                    raise PgError(409, "23505", f'duplicate key value violates unique constraint "{tbl}_{"_".join(key)}_key"',
                                  details=f"Key ({', '.join(key)})=({vals}) already exists.")
        return self._insert_row(tbl, uid, row)

    def _visible(self, tbl, uid, params):
        rows = [r for r in self._all(tbl) if r[1] is not None and r[1] == uid]
        for k, v in params:
            if k in RESERVED or "." in k:
                continue
            if k in ("or", "and"):
                raise PgError(400, "PGRST100", "or/and filters are not served by the stand-in")
            rows = [r for r in rows if match(r[2].get(k), v)]
        return rows

    def _select(self, req, tbl, uid, params, prefer):
        rows = [self._shape(tbl, r[2]) for r in self._visible(tbl, uid, params)]
        p = dict(params)
        for item in reversed([s for s in (p.get("order") or "").split(",") if s]):
            parts = item.split(".")
            desc = "desc" in parts[1:]
            nulls_first = "nullsfirst" in parts[1:] or (desc and "nullslast" not in parts[1:])
            col = parts[0]
            present = sorted([r for r in rows if r.get(col) is not None], key=lambda r: sortkey(r[col]), reverse=desc)
            nulls = [r for r in rows if r.get(col) is None]
            rows = nulls + present if nulls_first else present + nulls
        total, start = len(rows), int(p.get("offset") or 0)
        limit = int(p["limit"]) if p.get("limit") else None
        m = re.match(r"^(\d+)-(\d*)$", req.headers.get("Range") or "")
        if m:
            start = int(m.group(1))
            limit = int(m.group(2)) - start + 1 if m.group(2) else limit
        limit = min(limit if limit is not None else 1000, 1000)
        page = [project(r, p.get("select")) for r in rows[start:start + limit]]
        rng = f"{start}-{start + len(page) - 1}" if page else "*"
        headers = {"Content-Range": f"{rng}/{total if 'count=' in prefer else '*'}"}
        if "vnd.pgrst.object" in (req.headers.get("Accept") or ""):
            if len(page) != 1:
                raise PgError(406, "PGRST116", "JSON object requested, multiple (or no) rows returned",
                              details=f"The result contains {len(page)} rows")
            return js(page[0], headers=headers)
        return js(page, 206 if m and page and len(page) < total else 200, headers)

    def _returning(self, tbl, rows, params, prefer, status):
        if "return=representation" not in prefer:
            return Resp(status if status == 201 else 204)
        sel = dict(params).get("select")
        return js([project(self._shape(tbl, r), sel) for r in rows], status)

    # ------------------------------------------------------------------ RPC and functions
    def rpc(self, req, name, uid):
        args = req.json() or {}
        with self.lock:
            if name == "claim_pairing":
                return js(self.claim(str(args.get("p_token") or "")))
            if name == "delete_account":
                if not uid:
                    raise PgError(401, "42501", "permission denied for function delete_account")
                self.db.execute("DELETE FROM rows WHERE owner=?", (uid,))
                for t in ("sessions", "refresh", "pair_claims"):
                    self.db.execute(f"DELETE FROM {t} WHERE user_id=?", (uid,))
                self.db.execute("DELETE FROM users WHERE id=?", (uid,))
                self.db.commit()
                log("supabase", f"account {uid} deleted")
                return Resp(204)
        raise PgError(404, "PGRST202", f"Could not find the function public.{name} in the schema cache")

    def _pairing(self, value):
        v = str(value or "").strip().upper()
        for rid, owner, row in self._all("device_pairings"):
            if v and v in [str(row.get(k) or "").upper() for k in ("code", "token", "id", "device_id")]:
                return rid, row
        return None, None

    def claim(self, token):
        rid, row = self._pairing(token)
        if not row:
            return None
        c = self.db.execute("SELECT user_id,claimed FROM pair_claims WHERE pairing=?", (str(rid),)).fetchone()
        if not c or c[1]:
            return None
        self.db.execute("UPDATE pair_claims SET claimed=1 WHERE pairing=?", (str(rid),))
        s = self.new_session(self._user_row("id", c[0]), "pairing")
        log("supabase", f"pairing {row.get('code') or row.get('token')} claimed by device {row.get('device_name')}")
        return {k: s[k] for k in ("access_token", "refresh_token", "expires_in", "expires_at", "token_type")} | {"user_id": c[0]}

    def functions(self, req, name):
        uid, _ = self.principal(req)
        body = req.json() or {}
        if name == "pair-device":
            if not uid:
                return js({"error": "sign-in required"}, 401)
            value = next((body[k] for k in ("shortCode", "short_code", "code", "token", "pairingId", "pairing_id", "id")
                          if body.get(k)), None)
            with self.lock:
                rid, row = self._pairing(value)
                if not row:
                    return js({"error": "pairing not found"}, 404)
                if (row.get("expires_at") or "9") < iso(now()):
                    return js({"error": "pairing expired"}, 410)
                if self.db.execute("SELECT 1 FROM pair_claims WHERE pairing=?", (str(rid),)).fetchone():
                    return js({"error": "pairing already used"}, 409)
                self.db.execute("INSERT INTO pair_claims VALUES(?,?,0)", (str(rid), uid))
                self.db.commit()
            log("supabase", f"pairing {value} approved by user {uid}")
            return js({"ok": True, "device_name": row.get("device_name")})
        if name == "youtube-live":
            hour = now().hour
            out = {}
            for ch in load_json("live.json")["youtube"]:
                live = ch["hours"][0] <= hour < ch["hours"][1]
                out[ch["channelId"]] = {"videoId": yt_key(ch["channelId"] + now().date().isoformat()) if live else None,
                                        "streamId": None}
            return js(out)
        return js({"error": f"function {name} not found"}, 404)

    # ------------------------------------------------------------------ entry
    def app(self, req):
        try:
            m = re.match(r"^/(auth|rest|functions)/v1/(.+?)/?$", req.path)
            if not m:
                return js({"message": "no Route matched with those values"}, 404)
            with self.lock:
                if m.group(1) == "auth":
                    return self.auth(req, m.group(2))
            if m.group(1) == "rest":
                return self.rest(req, m.group(2))
            return self.functions(req, m.group(2))
        except AuthError as e:
            return js(e.body, e.status)
        except PgError as e:
            return js(e.body, e.status)


def sortkey(v):
    return (0, v, "") if isinstance(v, (int, float)) and not isinstance(v, bool) else (1, 0, json.dumps(v) if not isinstance(v, str) else v)


def project(row, select):
    if not select or select.strip() == "*":
        return row
    cols = [c.strip().strip('"') for c in select.split(",") if c.strip()]
    return {c.split(":")[0]: row.get(c.split(":")[-1]) for c in cols}


def typed(cur, s):
    if isinstance(cur, bool):
        return s.lower() in ("true", "t", "1")
    if isinstance(cur, (int, float)):
        try:
            return float(s)
        except ValueError:
            return s
    return s


def match(cur, expr):
    neg = expr.startswith("not.")
    if neg:
        expr = expr[4:]
    op, _, val = expr.partition(".")
    if len(val) >= 2 and val[0] == val[-1] == '"':  # a quoted value (PostgREST: for , . : ( ) in values)
        val = re.sub(r'\\(.)', r'\1', val[1:-1])
    if op == "is":
        res = {"null": cur is None, "true": cur is True, "false": cur is False}.get(val.lower(), False)
        return res != neg
    if cur is None:
        return False
    if op == "in":
        items = [m.group(1) if m.group(1) is not None else m.group(2)
                 for m in re.finditer(r'"((?:[^"\\]|\\.)*)"|([^,]+)', val.strip("()"))]
        res = any(typed(cur, i.strip()) == cur for i in items)
    elif op in ("like", "ilike"):
        pat = "".join(".*" if ch in "%*" else "." if ch == "_" else re.escape(ch) for ch in val)
        res = re.fullmatch(pat, str(cur), re.S | (re.I if op == "ilike" else 0)) is not None
    else:
        v = typed(cur, val)
        try:
            res = {"eq": cur == v, "neq": cur != v, "gt": cur > v, "gte": cur >= v, "lt": cur < v, "lte": cur <= v}[op]
        except (KeyError, TypeError):
            raise PgError(400, "PGRST100", f'"failed to parse filter ({op}.{val})"')
    return res != neg
