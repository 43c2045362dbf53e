"""Battle part of the plain game-server stand-in (NOT the real server).

A match is started by start_match(conns) (the lobby's room start calls it): it sends the map, the
seats and whose turn it is. Moves are passed on to the other players, a shot's path is computed
plainly from its angle and power (steps with gravity and wind until the map is solid), the map keeps
the crater, and the turn goes to the next seat. With one player a computer seat joins, which walks
a little and shoots back. No game rules beyond what lets the client run.
Command bytes 80-88, as the client's GameController requests and Network handlers use them.
"""
import math
import random
import threading

from game_server import Reader, Writer, png

START, TURN, MOVE, SHOT, ITEMS, REWARD, POSITION, RESOURCE, SIGNAL = 80, 81, 82, 83, 84, 85, 86, 87, 88
WIDTH, HEIGHT = 480, 320
# map parts: image id, x, y; image sizes and colours by id
PARTS = [(1, 0, 250), (1, 240, 250), (2, 150, 210), (2, 300, 225)]
IMAGES = {1: (240, 70, (120, 90, 50)), 2: (80, 40, (60, 140, 60))}
BOX = 1
BOX_RADII = {0: (12, 10), 1: (16, 14), 2: (24, 20), 3: (32, 28)}
AI_DELAY = 3.0


class Match:
    def __init__(self, conns):
        self.conns = list(conns)
        self.craters = []  # (x, y, rx, ry)
        self.seats = []
        self.turn = 0
        self.wind = random.randint(-3, 3)
        self.lock = threading.Lock()
        players = [(c.state.get("name", "Player %d" % (i + 1)), player_id(c), c) for i, c in enumerate(self.conns)]
        if len(players) == 1:
            players.append(("May", 9000 + random.randint(0, 99), None))
        n = len(players)
        for i, (name, pid, conn) in enumerate(players):
            x = 60 + i * (WIDTH - 120) // max(1, n - 1)
            self.seats.append({"name": name, "id": pid, "conn": conn, "x": x, "y": self.ground(x), "team": i % 2})

    def solid(self, x, y):
        if y >= HEIGHT:
            return True
        for (cx, cy, rx, ry) in self.craters:
            if ((x - cx) / rx) ** 2 + ((y - cy) / ry) ** 2 <= 1:
                return False
        for (pid, px, py) in PARTS:
            w, h, _ = IMAGES[pid]
            if px <= x < px + w and py <= y < py + h:
                return True
        return False

    def ground(self, x):
        y = 0
        while not self.solid(x, y):
            y += 1
        return y

    def map_bytes(self):
        w = Writer().short(WIDTH).short(HEIGHT).byte(len(PARTS))
        for (pid, x, y) in PARTS:
            w.byte(pid).short(x).short(y)
        return w.bytes()

    def send_all(self, cmd, payload, skip=None):
        for c in self.conns:
            if c is not skip and c.alive:
                c.send(cmd, payload)

    def start(self):
        data = self.map_bytes()
        mode = room_mode(self.conns[0])
        for conn in self.conns:
            w = Writer().byte(mode).byte(len(self.seats)).int(1).short(len(data)).raw(data)
            w.byte(random.choice([-1, 0, 1])).byte(self.wind)
            for s in self.seats:
                w.short(s["x"]).short(s["y"]).int(0)
                w.int(s["id"]).boolean(s["conn"] is None).byte(0).byte(0).utf(s["name"]).byte(s["team"])
                w.short(100).int(0)
            for kind in (2, 3, -1, -1, -1):
                w.byte(kind)
            stock = [(2, 3, 0, 3, 0), (3, 1, 1, 2, 0), (4, 0, 0, 1, 2), (5, 2, 0, 1, 1)]
            w.byte(len(stock))
            for rec in stock:
                for v in rec:
                    w.byte(v)
            w.byte(0)
            conn.send(START, w.bytes())
        self.send_all(TURN, Writer().byte(self.turn).bytes())

    def seat_of(self, conn):
        for i, s in enumerate(self.seats):
            if s["conn"] is conn:
                return i
        return -1

    def move(self, slot, x, y, skip=None):
        s = self.seats[slot]
        s["x"], s["y"] = x, y
        self.send_all(MOVE, Writer().byte(0).byte(slot).short(x).short(y).bytes(), skip)
        if s["conn"] is not None and s["conn"].alive:
            s["conn"].send(MOVE, Writer().byte(2).byte(slot).short(x).short(y).bytes())

    def shoot(self, slot, angle, power):
        s = self.seats[slot]
        x, y = float(s["x"]), float(s["y"] - 10)
        vx = math.cos(math.radians(angle)) * power / 8.0
        vy = -math.sin(math.radians(angle)) * power / 8.0
        path = []
        for _ in range(400):
            x += vx
            y += vy
            vy += 0.5
            vx += self.wind / 40.0
            path.append((int(x), int(y)))
            if x < -50 or x > WIDTH + 50 or self.solid(int(x), int(y)):
                break
        ix, iy = path[-1]
        rx, ry = BOX_RADII[BOX]
        self.craters.append((ix, iy, rx, ry))
        w = Writer().byte(slot).byte(BOX).short(len(path))
        for (px, py) in path:
            w.short(px).short(py)
        w.byte(1).byte(0).long(0).utf("+10 xu")
        self.send_all(SHOT, w.bytes())
        for slot2, other in enumerate(self.seats):
            y2 = self.ground(other["x"])
            if y2 != other["y"]:
                other["y"] = y2
                self.send_all(MOVE, Writer().byte(2).byte(slot2).short(other["x"]).short(y2).bytes())
        if s["conn"] is not None and s["conn"].alive:
            s["conn"].send(REWARD, Writer().byte(2).byte(2).byte(0).int(10).byte(1).byte(0).int(10).bytes())
        self.next_turn()

    def next_turn(self):
        self.turn = (self.turn + 1) % len(self.seats)
        self.send_all(TURN, Writer().byte(self.turn).bytes())
        if self.seats[self.turn]["conn"] is None:
            timer = threading.Timer(AI_DELAY, self.computer_turn)
            timer.daemon = True
            timer.start()

    def computer_turn(self):
        with self.lock:
            slot = self.turn
            s = self.seats[slot]
            target = min((o for o in self.seats if o is not s), key=lambda o: abs(o["x"] - s["x"]))
            step = 20 if target["x"] > s["x"] else -20
            x = max(0, min(WIDTH - 1, s["x"] + step))
            self.move(slot, x, self.ground(x))
            self.shoot(slot, 45 if target["x"] > x else 135, random.randint(35, 60))


# the player id area_character sends in its player message when it sets no conn.state["player_id"]
CHARACTER_ID = 7


def player_id(conn):
    """The id the client compares with its own player's id (the character area's player message)."""
    return conn.state.get("player_id", CHARACTER_ID)


def room_mode(conn):
    """The game mode of the lobby room the connection sits in (0 outside a room)."""
    import area_lobby
    room = area_lobby.room_of(conn)
    return room["mode"] if room else 0


def start_match(conns):
    """Starts a match for the connections of a room (in seat order): sends 80 and the first 81."""
    if not isinstance(conns, (list, tuple)):
        conns = [conns]
    match = Match(conns)
    for c in conns:
        c.state["match"] = match
    match.start()
    return match


def on_move(conn, payload):
    r = Reader(payload)
    x, y = r.short(), r.short()
    match = conn.state.get("match")
    if match is not None:
        with match.lock:
            slot = match.seat_of(conn)
            if slot >= 0:
                match.move(slot, x, y, skip=conn)


def on_fire(conn, payload):
    r = Reader(payload)
    angle, power = r.short(), r.short()
    match = conn.state.get("match")
    if match is not None:
        with match.lock:
            slot = match.seat_of(conn)
            if slot == match.turn:
                match.shoot(slot, angle, power)


def on_position(conn, payload):
    r = Reader(payload)
    x, y = r.short(), r.short()
    match = conn.state.get("match")
    if match is not None:
        slot = match.seat_of(conn)
        if slot >= 0:
            match.seats[slot]["x"], match.seats[slot]["y"] = x, y


def on_resource(conn, payload):
    r = Reader(payload)
    kind, rid, extra = r.byte(), r.long(), r.byte()
    w, h, rgb = IMAGES.get(rid, (16, 16, (128, 128, 128)))
    data = png(w, h, 6, [bytes(rgb + (255,)) * w] * h)
    conn.send(RESOURCE, Writer().byte(kind).long(rid).int(len(data)).raw(data).bytes())


def on_notice(conn, payload):
    """The item keys (84) and the map's loaded signal (88) need no answer."""


def on_close(conn):
    match = conn.state.get("match")
    if match is not None and conn in match.conns:
        match.conns.remove(conn)


HANDLERS = {MOVE: on_move, SHOT: on_fire, ITEMS: on_notice, POSITION: on_position, RESOURCE: on_resource,
            SIGNAL: on_notice}
