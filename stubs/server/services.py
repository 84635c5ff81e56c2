#!/usr/bin/env python3
"""Stand-in for the ad service and the score service, which can't be had here.

One small HTTP server on 127.0.0.1 (port from the first argument, default 18765): each call is a
POST of JSON text to /ad/<method> or /score/<method>, answered with a JSON object. It answers from
its data file (data.json beside it: promoted games, game list, splash ad, seed scores) and from
what it is sent: installs, clicks and users are recorded, scores stored, ranks and top-score pages
computed, click counts increased. It serves the files its replies link to under /files/, and its
recorded state as JSON at GET /state.
"""
import hashlib
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
STATE = {"installs": [], "clicks": [], "users": [], "scores": list(DATA["scores"])}
LOCK = threading.Lock()


def token_ok(req):
    return req.get("token") == hashlib.md5(req.get("timestamp", "").encode()).hexdigest()


class Handler(BaseHTTPRequestHandler):
    def link(self, path):
        return "http://%s%s" % (self.headers["Host"], path)

    def reply(self, status, body, kind="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        if self.path == "/state":
            with LOCK:
                return self.reply(200, json.dumps(STATE).encode())
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "files", name)
        if self.path.startswith("/files/") and os.path.isfile(path):
            with open(path, "rb") as f:
                return self.reply(200, f.read(), "image/png")
        self.reply(404, b"{}")

    def do_POST(self):
        text = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        req = json.loads(text) if text.strip() else {}
        method = getattr(self, self.path.strip("/").replace("/", "_"), None)
        if method is None:
            return self.reply(404, b"{}")
        with LOCK:
            status, out = method(req)
        self.reply(status, json.dumps(out).encode())

    def ad_loadBannerads(self, req):
        ads = [dict(game, iconUrl=self.link(game["iconUrl"])) for game in DATA["ads"]]
        return 200, {"ads": ads, "percentage": DATA["percentage"],
                     "adMessage": DATA["adMessage"], "adUpgrade": DATA["adUpgrade"]}

    def ad_submitInstall(self, req):
        STATE["installs"].append(req)
        return 200, {}

    def ad_submitClick(self, req):
        STATE["clicks"].append(req)
        return 200, {}

    def score_creategameuser(self, req):
        if not token_ok(req):
            return 403, {}
        STATE["users"].append(req["username"])
        return 200, {}

    def score_submitgamescore(self, req):
        if not token_ok(req):
            return 403, {}
        STATE["scores"].append({k: req[k] for k in ("userName", "packageName", "score", "dateTime", "locale")})
        return 200, {}

    def score_getgamelist(self, req):
        return 200, {"results": [dict(g, iconLink=self.link(g["iconLink"])) for g in DATA["games"]]}

    def score_getrank(self, req):
        better = [s for s in STATE["scores"]
                  if s["packageName"] == req["packageName"] and s["score"] > req["score"]]
        return 200, {"rank": len(better) + 1}

    def score_getgametopscores(self, req):
        scores = sorted((s for s in STATE["scores"] if s["packageName"] == req["gameName"]),
                        key=lambda s: -s["score"])
        return 200, {"results": scores[req["offset"]:req["offset"] + req["length"]]}

    def score_increasegameclickcnt(self, req):
        for game in DATA["games"]:
            if game["packageName"] == req["packageName"]:
                game["clickCnt"] += 1
        return 200, {}

    def score_loadads(self, req):
        ad = DATA["splash"] if req.get("isPortrait") else {"version": 0}
        if ad["version"] == 0:
            return 200, {"version": 0}
        return 200, {"version": ad["version"], "numberofimages": len(ad["images"]), "fps": ad["fps"],
                     "marketlink": ad["marketlink"],
                     "imagelinks": [{"imagelink": self.link(i)} for i in ad["images"]]}

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("services stand-in on http://127.0.0.1:%d" % port, flush=True)
    server.serve_forever()
