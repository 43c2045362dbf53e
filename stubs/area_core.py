"""Core part of the plain game-server stand-in (NOT the real server).

Takes the core requests that get no answer (command bytes 60-65 of GameController) and
keeps their values in the connection's state: the value and state numbers, the releases, the level
moves, the slot levels and the last kind choice.
"""
from game_server import Reader


def core(conn):
    s = conn.state.setdefault("core", {})
    s.setdefault("levels", {})
    s.setdefault("released", [])
    return s


def on_value(conn, payload):
    core(conn)["value"] = Reader(payload).int()


def on_state(conn, payload):
    core(conn)["state"] = Reader(payload).byte()


def on_release(conn, payload):
    core(conn)["released"].append(Reader(payload).byte())


def on_move(conn, payload):
    core(conn)["level"] = Reader(payload).int()


def on_set_level(conn, payload):
    r = Reader(payload)
    slot = r.byte()
    core(conn)["levels"][slot] = r.int()


def on_select(conn, payload):
    r = Reader(payload)
    kind = r.byte()
    level = r.byte()
    core(conn)["choice"] = (kind, level, r.utf())


HANDLERS = {60: on_value, 61: on_state, 62: on_release, 63: on_move, 64: on_set_level, 65: on_select}
