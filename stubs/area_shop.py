"""Shop part of the plain game-server stand-in (NOT the real server).

Serves the shop list and the event shop (with the money and the event points it keeps for the
connection), answers purchases and exchanges, gift codes, shop confirmations and gift boxes from
the request's values and that per-connection state. Card top-ups are refused (nothing is paid).
Command bytes 40-45, as the client's GameController requests and Network handlers use them.
"""
import random

from game_server import Reader, Writer, icon

# id, name, description, +n, bonus points, price in points, price in money
SHOP = [
    (101, "Giap da", "Tang phong thu", 0, 5, 30, 1000),
    (102, "Kiem sat", "Tang suc danh", 4, 10, 50, 2000),
    (103, "Mu sat", "Tang mau", 8, 0, 20, 800),
    (104, "Giay gio", "Tang toc do", 12, 15, 60, 2500),
    (105, "Nhan bac", "Tang may man", 15, 20, 80, 3000),
    (106, "Binh mau", "Hoi mau", 0, 0, 5, 100),
]
EVENT = [(200 + i, "Qua %d" % (i + 1), "Doi bang diem su kien", i % 5 * 4, i, 10 * (i + 1), 500 * (i + 1))
         for i in range(10)]
GIFT_CODES = {"TANTHU": 100}
BOXES_PER_VISIT = 3


def state(conn):
    s = conn.state
    s.setdefault("money", 10000)
    s.setdefault("points", 500)
    s.setdefault("counts", {})
    s.setdefault("codes", set())
    s.setdefault("boxes", 0)
    return s


def catalog_item(item_id):
    for it in SHOP + EVENT:
        if it[0] == item_id:
            return it
    return None


def on_list(conn, payload):
    r = Reader(payload)
    page = r.byte()
    limit = r.short() if r.available() >= 2 else 100
    s = state(conn)
    items = (EVENT if page == 1 else SHOP)[:max(0, limit)]
    w = Writer().byte(page).long(s["points"] if page == 1 else s["money"]).short(len(items))
    for (i, name, desc, bonus, points, cost, price) in items:
        w.int(i).utf(name).utf(desc).byte(bonus).int(points).int(cost).int(price).int(s["counts"].get(i, 0))
    conn.send(45 if page == 1 else 41, w.bytes())
    if page != 1:
        for it in items:
            data = icon(((it[0] * 70) % 256, (it[0] * 130) % 256, (it[0] * 200) % 256))
            conn.send(42, Writer().int(it[0]).int(len(data)).raw(data).bytes())


def on_buy(conn, payload):
    """Purchase or exchange: kind, sub-kind (0 pays in event points, 1 in money), id, then a mode
    byte (nothing typed: one) or the typed quantity as a long."""
    r = Reader(payload)
    r.byte()
    sub = r.byte()
    item_id = r.int()
    quantity = r.byte() if r.available() == 1 else r.long()
    s = state(conn)
    it = catalog_item(item_id)
    w = Writer()
    if it is None or quantity <= 0:
        conn.send(40, w.boolean(False).utf("S\u1ed1 l\u01b0\u1ee3ng kh\u00f4ng h\u1ee3p l\u1ec7").long(s["points"]).bytes())
        return
    purse = "money" if sub == 1 else "points"
    total = (it[6] if sub == 1 else it[5]) * quantity
    if total > s[purse]:
        conn.send(40, w.boolean(False).utf("Kh\u00f4ng \u0111\u1ee7 \u0111i\u1ec3m").long(s["points"]).bytes())
        return
    s[purse] -= total
    s["counts"][item_id] = s["counts"].get(item_id, 0) + quantity
    msg = "\u0110\u00e3 nh\u1eadn %d %s" % (quantity, it[1])
    conn.send(40, w.boolean(True).utf(msg).long(s["points"]).long(s["counts"][item_id]).bytes())


def on_code(conn, payload):
    """Gift code (" giftcode", typed code, ""), shop confirmation ("buy", item name, password);
    any other kind is a card top-up, which the stand-in refuses."""
    r = Reader(payload)
    kind, text, extra = r.utf(), r.utf(), r.utf()
    s = state(conn)
    if kind.strip() == "giftcode":
        code = text.strip().upper()
        if code not in GIFT_CODES:
            msg = "M\u00e3 qu\u00e0 t\u1eb7ng kh\u00f4ng \u0111\u00fang"
        elif code in s["codes"]:
            msg = "M\u00e3 qu\u00e0 t\u1eb7ng \u0111\u00e3 d\u00f9ng"
        else:
            s["codes"].add(code)
            s["points"] += GIFT_CODES[code]
            msg = "B\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c %d \u0111i\u1ec3m s\u1ef1 ki\u1ec7n" % GIFT_CODES[code]
    elif kind == "buy":
        account = conn.server.state.get("accounts", {}).get(conn.state.get("name"))
        it = [i for i in SHOP if i[1] == text]
        if not extra or (account is not None and account != extra):
            msg = "Sai m\u1eadt kh\u1ea9u"
        elif not it or it[0][6] > s["money"]:
            msg = "Kh\u00f4ng \u0111\u1ee7 ti\u1ec1n"
        else:
            s["money"] -= it[0][6]
            s["counts"][it[0][0]] = s["counts"].get(it[0][0], 0) + 1
            msg = "\u0110\u00e3 mua %s" % text
    else:
        msg = "N\u1ea1p th\u1ebb kh\u00f4ng th\u00e0nh c\u00f4ng"
    conn.send(43, Writer().utf(msg).bytes())


def on_box(conn, payload):
    """Opens gift box `slot`: the prize is +1..+16 event points; after BOXES_PER_VISIT boxes the
    answer says no more may be opened (phase 1)."""
    slot = Reader(payload).byte()
    s = state(conn)
    s["boxes"] += 1
    prize = random.randint(1, 16)
    s["points"] += prize
    conn.send(44, Writer().byte(slot).byte(prize).byte(1 if s["boxes"] >= BOXES_PER_VISIT else 0).bytes())


HANDLERS = {40: on_buy, 41: on_list, 43: on_code, 44: on_box}
