"""Character part of the plain game-server stand-in (NOT the real server).

Sends the player (60), the bag with the worn item ids (61), the stat points (62) and the item
icons (65) when asked (73), and answers the character requests from their values and the state it
keeps for the connection: wearing (74, 66), renewing (71), the item grid's marked items (67),
the change of password (69, checked against the account store of area_network) and the name (70).
Command bytes 60-62, 65-67, 69-71, 73, 74, as the client's GameController requests and Network handlers use them.
"""

from game_server import Reader, Writer, icon
import area_lobby

# id, materialId, slot, category, stackable, level, state (0 expired), count, remaining time, name,
# five base stats, five bonus stats
BAG = [
    (1, 11, 0, 0, False, 1, 1, 1, 3600, "Mu da", (0, 0, 2, 0, 0), (0, 0, 5, 0, 0)),
    (2, 12, 1, 0, False, 1, 1, 1, 3600, "Ao giap", (5, 0, 3, 0, 0), (10, 0, 0, 0, 0)),
    (3, 13, 2, 0, False, 3, 1, 1, 3600, "Kiem sat", (0, 0, 0, 6, 0), (0, 0, 0, 20, 0)),
    (4, 14, 3, 0, False, 99, 1, 1, 3600, "Giay than", (0, 4, 0, 0, 0), (0, 15, 0, 0, 0)),
    (5, 15, 4, 0, False, 1, 0, 1, 0, "Nhan cu", (0, 0, 0, 0, 3), (0, 0, 0, 0, 10)),
    (6, 16, 2, 0, False, 2, 1, 1, 3600, "Riu dong", (0, 0, 0, 8, 0), (0, 0, 0, 10, 0)),
    (7, 17, -1, 1, True, 1, 1, 12, 0, "Binh mau", (0, 0, 0, 0, 0), (0, 0, 0, 0, 0)),
    # a category-1 item with a slot: the equipment bag lists it, wearing it only switches it on or off
    (8, 18, 4, 1, True, 1, 1, 3, 3600, "Bua", (0, 0, 0, 0, 0), (0, 0, 0, 0, 0)),
]
# the time a renewal (71) adds to the item it names
RENEW_TIME = 3600


def state(conn):
    s = conn.state
    # the player's id differs per connection (the lobby's id), so each client finds its own seat in a match
    s.setdefault("player_id", area_lobby.player(conn)["pid"])
    s.setdefault("char_name", conn.state.get("name", "nguoichoi"))
    s.setdefault("worn", [1, 2, -1, -1, -1])
    s.setdefault("item_counts", dict((it[0], it[7]) for it in BAG))
    s.setdefault("item_times", dict((it[0], it[8]) for it in BAG))
    s.setdefault("item_state", dict((it[0], it[6]) for it in BAG))
    s.setdefault("active", set())
    s.setdefault("stat_points", 10)
    s.setdefault("stats", [20, 10, 15, 12, 5])
    return s


def send_player(conn):
    s = state(conn)
    w = Writer().short(s["player_id"]).utf(s["char_name"]).byte(0).byte(5).long(1500).byte(40)
    thresholds = [0, 100, 300, 600, 1000, 1500, 2100]
    w.byte(len(thresholds))
    for t in thresholds:
        w.long(t)
    w.short(50)
    for v in s["stats"]:
        w.short(v)
    for slot in range(5):
        w.short(s["worn"][slot] if s["worn"][slot] > 0 else 0)
    conn.send(60, w.bytes())


def send_bag(conn):
    s = state(conn)
    items = [it for it in BAG if s["item_counts"].get(it[0], 0) > 0]
    w = Writer().short(len(items))
    for it in items:
        w.int(it[0]).int(it[1]).int(s["player_id"]).byte(it[2]).byte(it[3]).boolean(it[4]).byte(it[5])
        w.byte(s["item_state"][it[0]]).int(s["item_counts"][it[0]]).int(s["item_times"][it[0]] if s["item_state"][it[0]] else 0)
        w.utf(it[9]).utf("%s (+%d)" % (it[9], sum(it[11])))
        for v in it[10]:
            w.short(v)
        for v in it[11]:
            w.short(v)
    for slot in range(5):
        w.int(s["worn"][slot])
    conn.send(61, w.bytes())


def send_stats(conn):
    s = state(conn)
    w = Writer().long(s["stat_points"])
    for v in s["stats"]:
        w.long(v)
    conn.send(62, w.bytes())


def send_all(conn):
    send_stats(conn)
    send_player(conn)
    send_bag(conn)
    for it in BAG:
        data = icon(colour(it[0]))
        conn.send(65, Writer().int(it[0]).int(len(data)).raw(data).bytes())


def colour(item_id):
    return ((item_id * 70) % 256, (item_id * 130) % 256, (item_id * 200) % 256)


def on_request(conn, payload):
    send_all(conn)


def on_item_action(conn, payload):
    r = Reader(payload)
    action, item_id = r.byte(), r.int()
    s = state(conn)
    if action == 0:
        s["active"].discard(item_id)
    else:
        s["active"].add(item_id)
    send_bag(conn)


def on_equip(conn, payload):
    r = Reader(payload)
    worn = [r.int() for _ in range(5)]
    s = state(conn)
    for slot, item_id in enumerate(worn):
        it = next((b for b in BAG if b[0] == item_id), None)
        # only an item of that slot, not expired, goes on
        if item_id == -1 or (it is not None and it[2] == slot and s["item_state"][item_id] != 0):
            s["worn"][slot] = item_id
    send_player(conn)
    send_bag(conn)


def on_marked(conn, payload):
    r = Reader(payload)
    mode, n = r.byte(), r.byte()
    s = state(conn)
    for _ in range(n):
        key, quantity = r.int(), r.int()
        for it in BAG:
            if it[0] == key or (it[4] and it[1] == key):
                used = s["item_counts"][it[0]] if quantity < 0 else min(quantity, s["item_counts"][it[0]])
                s["item_counts"][it[0]] -= used
    if mode != 2:
        send_bag(conn)


def on_password(conn, payload):
    r = Reader(payload)
    old, new = r.utf(), r.utf()
    accounts = conn.server.state["accounts"]
    name = conn.state.get("name")
    if name is None or accounts.get(name) != old:
        conn.send(69, Writer().boolean(False).utf("Mat khau cu khong dung.").bytes())
        return
    with conn.server.lock:
        accounts[name] = new
    conn.send(69, Writer().boolean(True).utf("").bytes())


def on_name(conn, payload):
    state(conn)["char_name"] = Reader(payload).utf()
    send_player(conn)
    send_bag(conn)


def on_renew(conn, payload):
    item_id = Reader(payload).int()
    s = state(conn)
    if item_id in s["item_state"]:
        s["item_state"][item_id] = 1
        s["item_times"][item_id] += RENEW_TIME
    send_bag(conn)


HANDLERS = {73: on_request, 74: on_item_action, 66: on_equip, 67: on_marked, 69: on_password,
            70: on_name, 71: on_renew}
