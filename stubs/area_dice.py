"""Dice-table part of the plain game-server stand-in (NOT the real server).

Keeps each table's seats, ready flags, bets (chips per seat and animal) and coins. The first
seat's ready starts a round: the betting phase (mode 1), then the moving phase (mode 2) with one
turn per seat, then three dice from random.Random; each chip on an animal that came up wins one
chip value per die showing it, each chip on an animal that did not loses its value.
Messages: command -98 both ways, body = sub-code, table id, layout (PacketReader / BauCuaCanvas).
"""
import random
import threading

from game_server import Reader, Writer

TABLE = -98
PAIR, ROW, DICE, SEAT, AMOUNTS, RECORDS, QUAD = range(7)
READY, BET, PASS, MOVE_TURN, MOVE = 0, 1, 3, 6, 7
CHIP = 100
rng = random.Random()
_tables = []


class Table:
    def __init__(self, conns, players):
        self.id = len(_tables) & 127
        self.conns = list(conns)
        self.players = list(players)
        self.bets = [[0] * 6 for _ in range(8)]
        self.ready = [False] * len(self.conns)
        self.bet_done = [False] * len(self.conns)
        self.mode = 0
        self.turn = -1
        self.phases = 0
        self.lock = threading.Lock()

    def send(self, sub, w, only=None):
        body = bytes([sub & 255, self.id]) + w.bytes()
        for c in ([only] if only else self.conns):
            c.send(TABLE, body)

    def phase(self, mode, turn=None, seconds=15):
        self.mode = mode
        w = Writer().byte(seconds).byte(mode)
        if turn is not None:
            w.byte(turn)
        self.send(PAIR, w)
        # The client only counts a phase's time down: when it runs out, the server ends the phase.
        self.phases += 1
        timer = threading.Timer(seconds, self.timeout, (self.phases,))
        timer.daemon = True
        timer.start()

    def timeout(self, phases):
        with self.lock:
            if phases == self.phases and self.mode in (1, 2):
                self.next_turn()

    def row(self, seat):
        self.send(ROW, Writer().byte(seat).raw(bytes(min(v, 255) for v in self.bets[seat])))

    def next_turn(self):
        self.turn += 1
        if self.turn < len(self.conns):
            self.phase(2, self.turn)
        else:
            self.roll()

    def roll(self):
        dice = [rng.randrange(6) for _ in range(3)]
        self.send(DICE, Writer().byte(dice[0]).byte(dice[1]).byte(dice[2]))
        results = [0] * 8
        for seat, p in enumerate(self.players):
            for animal in range(6):
                hits = dice.count(animal)
                chips = self.bets[seat][animal]
                results[seat] += chips * CHIP * hits if hits else -chips * CHIP
            p["coins"] += results[seat]
            if results[seat] > 0:
                p["wins"] = p.get("wins", 0) + 1
        w = Writer()
        for v in results:
            w.long(v)
        self.send(AMOUNTS, w)
        w = Writer()
        for seat, p in enumerate(self.players):
            w.byte(seat).byte(0).long(p["coins"])
        self.send(RECORDS, w)
        self.bets = [[0] * 6 for _ in range(8)]
        self.ready = [False] * len(self.conns)
        self.bet_done = [False] * len(self.conns)
        self.mode = 0
        self.turn = -1
        return dice


def open_table(conns, players):
    table = Table(conns, players)
    _tables.append(table)
    for seat, c in enumerate(table.conns):
        c.state["table"] = table
        table.send(SEAT, Writer().byte(seat), only=c)
    return table


def on_table(conn, payload):
    table = conn.state.get("table")
    if table is None or conn not in table.conns:
        return
    r = Reader(payload)
    code = r.byte()
    with table.lock:
        seat = table.conns.index(conn)
        if code == READY:
            table.ready[seat] = r.byte() == 1 if r.available() else True
            if seat == 0 and table.mode == 0 and table.ready[0]:
                table.phase(1)
        elif code == BET and table.mode == 1:
            table.bets[seat] = [r.byte() for _ in range(6)]
            table.bet_done[seat] = True
            table.row(seat)
            if all(table.bet_done):
                table.next_turn()
        elif code == MOVE and table.mode == 2 and seat == table.turn:
            if r.available() >= 3:
                src, dst, total = r.byte(), r.byte(), r.byte()
                moved = sum(table.bets[s][src] for s in range(len(table.conns)))
                if moved > 0 and src != dst:
                    for s in range(len(table.conns)):
                        table.bets[s][src] = 0
                    table.bets[seat][dst] += moved
                    table.send(QUAD, Writer().byte(seat).byte(src).byte(dst).byte(min(total, 127)))
            else:
                table.bets[seat] = [0] * 6
                table.row(seat)
        elif code in (PASS, MOVE_TURN) and table.mode == 2 and seat == table.turn:
            table.next_turn()


def on_close(conn):
    table = conn.state.get("table")
    if table is not None and conn in table.conns:
        with table.lock:
            if table.mode == 2 and table.conns.index(conn) == table.turn:
                table.next_turn()


HANDLERS = {TABLE: on_table}
