"""Lobby part of the plain game-server stand-in (NOT the real server).

Keeps the games it offers, one room per game (the seats of the connections that opened it), the
chat and the lobby's pages, and answers each request from its values. A room's start hands its
seats to the dice table (area_dice) for the dice game, else to the battle (area_battle).
Command bytes 100-112 (and the main menu's level, 63), as the client's GameController requests and Network handlers use them.
With --notice TEXT given to game_server.py, a connection's first game list is followed by the
new-version notice (112) with that text.
"""
import itertools
import threading

from game_server import Reader, Writer
import area_battle
import area_dice

GAMES, OPEN, READY, ROOM_AGAIN, LEAVE, START, CHAT, LIST, ROW, RANKING, ACHIEVEMENTS, MISSIONS = range(100, 112)
ROOM = OPEN
NOTICE = 112
LEVEL = 63
DICE_MODE = 9
SEATS = 8
# title, description, mode, flags
CATALOGUE = [("Dau don", "Hai nguoi ban nhau", 4, 1), ("Dau doi", "Hai doi ban nhau", 6, 2),
             ("Dau nhom", "Ban theo nhom", 8, 3), ("Bau Cua", "Dat cuoc ba xuc xac", DICE_MODE, 4)]
_ids = itertools.count(1)
_lock = threading.Lock()


def player(conn):
    s = conn.state
    if "pid" not in s:
        s["pid"] = next(_ids)
    s.setdefault("coins", 10000)
    s.setdefault("wins", 0)
    s.setdefault("checked", {})
    return s


def rooms(conn):
    return conn.server.state.setdefault("rooms", {})


def room_of(conn):
    return rooms(conn).get(conn.state.get("room"))


def send_room(room):
    for seat, c in enumerate(room["seats"]):
        w = Writer().byte(seat).byte(room["phase"]).byte(room["mode"]).byte(len(room["seats"]))
        for other in room["seats"]:
            p = player(other)
            w.int(p["pid"]).utf(other.state.get("name", "nguoichoi")).boolean(p.get("ready", False)).long(p["coins"])
        c.send(ROOM, w.bytes())


def on_games(conn, payload):
    player(conn)
    w = Writer().short(len(CATALOGUE))
    for title, desc, mode, flags in CATALOGUE:
        w.utf(title).utf(desc).byte(mode).short(flags)
    conn.send(GAMES, w.bytes())
    if conn.server.state.get("notice") and not conn.state.get("noticed"):
        conn.state["noticed"] = True
        conn.send(NOTICE, Writer().utf(conn.server.state["notice"]).bytes())


def on_open(conn, payload):
    flags = Reader(payload).short()
    game = [g for g in CATALOGUE if g[3] == flags]
    if not game:
        return
    with _lock:
        leave(conn)
        room = rooms(conn).setdefault(flags, {"seats": [], "phase": 0, "mode": game[0][2]})
        if len(room["seats"]) >= SEATS:
            return
        room["seats"].append(conn)
        conn.state["room"] = flags
        player(conn)["ready"] = False
        send_room(room)


def leave(conn):
    room = room_of(conn)
    if room is not None and conn in room["seats"]:
        room["seats"].remove(conn)
        conn.state["room"] = None
        # A seat that leaves the room leaves its match; with no seat left in one, the room is open again.
        area_battle.on_close(conn)
        conn.state.pop("match", None)
        if not any(c.state.get("match") for c in room["seats"]):
            room["phase"] = 0
        send_room(room)


def on_ready(conn, payload):
    player(conn)["ready"] = Reader(payload).byte() == 1
    room = room_of(conn)
    if room is not None:
        send_room(room)


def on_room_again(conn, payload):
    room = room_of(conn)
    if room is not None:
        send_room(room)


def on_leave(conn, payload):
    with _lock:
        leave(conn)


def on_start(conn, payload):
    room = room_of(conn)
    if room is None:
        return
    seats = list(room["seats"])
    if room["mode"] == DICE_MODE:
        for c in seats:
            c.send(START, Writer().byte(DICE_MODE).bytes())
        area_dice.open_table(seats, [player(c) for c in seats])
    else:
        room["phase"] = 1
        area_battle.start_match(seats)


def on_chat(conn, payload):
    text = Reader(payload).utf()
    room = room_of(conn)
    for c in (room["seats"] if room else []):
        if c is not conn:
            c.send(CHAT, Writer().utf(conn.state.get("name", "nguoichoi")).utf(text).bytes())


def on_list(conn, payload):
    tab = Reader(payload).byte()
    me = player(conn)
    others = [c for c in list(conn.server.conns) if "pid" in c.state] or [conn]
    w = Writer().byte(tab).utf("Danh sach %d" % tab).byte(2).utf("Thuong").utf("Vip")
    w.short(len(others))
    for i, c in enumerate(others):
        p = player(c)
        w.utf(c.state.get("name", "nguoichoi")).byte(i % 2).long(p["coins"]).int(p["wins"]).utf("")
        w.utf("Thang %d tran" % p["wins"]).int(p["wins"]).int(10).boolean(me["checked"].get((tab, i), False))
        w.utf("Xu: %d" % p["coins"]).utf("").long(p["coins"] // 10)
    conn.send(LIST, w.bytes())


def on_row(conn, payload):
    v = Reader(payload).short() & 0xffff
    player(conn)["checked"][(v >> 9, (v >> 1) & 255)] = bool(v & 1)


def on_ranking(conn, payload):
    page = Reader(payload).byte()
    ranked = sorted([c for c in list(conn.server.conns) if "pid" in c.state] or [conn],
                    key=lambda c: -player(c)["coins"])
    title = "DANH D\u1ef0" if page <= 0 else "XEP HANG %d" % page
    w = Writer().byte(page).utf(title).utf("Trang %d" % page).byte(len(ranked))
    for i, c in enumerate(ranked):
        w.utf("%d. %s - %d" % (i + 1, c.state.get("name", "nguoichoi"), player(c)["coins"]))
    conn.send(RANKING, w.bytes())


def on_achievements(conn, payload):
    p = player(conn)
    w = Writer().long(p["wins"]).int(p["wins"] * 5).long(p["coins"] // 2).long(p["coins"])
    w.int(min(p["wins"], 10)).int(10).int(p["coins"]).utf("Thang %d tran" % p["wins"])
    conn.send(ACHIEVEMENTS, w.bytes())


def on_missions(conn, payload):
    p = player(conn)
    w = Writer().byte(2)
    for kind, need in ((1, 1), (2, 5)):
        w.byte(kind).utf("Thang %d tran" % need).utf("Thang du %d tran de nhan thuong" % need)
        w.int(p["wins"]).int(need).utf("Xu").boolean(p["wins"] >= need).byte(1).utf("Xu").utf(str(need * 100))
        w.boolean(p["wins"] >= need)
    conn.send(MISSIONS, w.bytes())


def on_level(conn, payload):
    """The main menu's start sends the player's level (63) before asking for the games; it needs no answer."""


def on_close(conn):
    with _lock:
        leave(conn)


HANDLERS = {GAMES: on_games, OPEN: on_open, READY: on_ready, ROOM_AGAIN: on_room_again, LEAVE: on_leave,
            START: on_start, CHAT: on_chat, LIST: on_list, ROW: on_row, RANKING: on_ranking,
            ACHIEVEMENTS: on_achievements, MISSIONS: on_missions, LEVEL: on_level}
