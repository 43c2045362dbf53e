"""Stand-in server side of the network area (log-in, register, captcha, SMS top-up offer).

Part of the plain game-server stand-in (game_server.py); not the real server. Accounts live in
conn.server.state['accounts'] (name -> password) for as long as the stand-in runs.
"""
import random

from game_server import Reader, Writer, png

LOGIN, REGISTER, TOP_UP, CAPTCHA, LINK = 1, 2, 3, 127, 120

# 3x5 digit shapes for the captcha picture
DIGITS = ["111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
          "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"]


def on_login(conn, payload):
    r = Reader(payload)
    name, password = r.utf(), r.utf()
    accounts = conn.server.state["accounts"]
    if "captcha" in conn.state:
        conn.send(LOGIN, Writer().boolean(False).utf("Hãy nhập đáp án captcha trước.").bytes())
    elif accounts.get(name) is not None and accounts.get(name) == password:
        conn.state["name"] = name
        conn.state["failures"] = 0
        conn.send(LOGIN, Writer().boolean(True).utf("").bytes())
        if conn.server.state.get("link"):
            # the link notice (PlatformLauncher): action 0 asks first, then opens the URL
            conn.send(LINK, Writer().byte(0).utf(conn.server.state["link"]).bytes())
    else:
        conn.send(LOGIN, Writer().boolean(False).utf("Sai tên tài khoản hoặc mật khẩu.").bytes())
        # after three wrong log-ins on one connection the server asks for a captcha
        conn.state["failures"] = conn.state.get("failures", 0) + 1
        if conn.state["failures"] >= 3:
            send_captcha(conn)


def on_register(conn, payload):
    r = Reader(payload)
    name, password = r.utf(), r.utf()
    accounts = conn.server.state["accounts"]
    with conn.server.lock:
        taken = name in accounts
        if not taken:
            accounts[name] = password
    if taken:
        conn.send(REGISTER, Writer().boolean(False).utf("Tên tài khoản đã có người dùng.").bytes())
    else:
        conn.state["name"] = name
        conn.send(REGISTER, Writer().boolean(True).utf("").bytes())


def captcha_png(answer, scale=4):
    """A grey PNG with the answer's digits drawn in black."""
    w, h = (len(answer) * 4 + 1) * scale, 7 * scale
    rows = []
    for y in range(h):
        row = bytearray()
        for x in range(w):
            cx, cy = x // scale, y // scale - 1
            d, col = (cx - 1) // 4, (cx - 1) % 4
            on = cx >= 1 and 0 <= cy < 5 and col < 3 and d < len(answer) and DIGITS[int(answer[d])][cy * 3 + col] == "1"
            row.append(0 if on else 200)
        rows.append(bytes(row))
    return png(w, h, 0, rows)


def on_captcha(conn, payload):
    r = Reader(payload)
    action = r.utf()
    if action == "REQUEST":
        send_captcha(conn)
    elif action == "SUBMIT":
        ok = r.utf() == conn.state.pop("captcha", None)
        if ok:
            conn.state["failures"] = 0
        conn.send(CAPTCHA, Writer().utf("VERIFY_RESULT").boolean(ok).bytes())


def send_captcha(conn):
    conn.state["captcha"] = "".join(random.choice("0123456789") for _ in range(4))
    image = captcha_png(conn.state["captcha"])
    conn.send(CAPTCHA, Writer().utf("CAPTCHA_DATA").int(len(image)).raw(image).bytes())


def on_top_up(conn, payload):
    # the SMS text names the account; the number is a made-up short code (MicroEmulator refuses SMS)
    name = conn.state.get("name", "")
    conn.send(TOP_UP, Writer().utf("Nạp 10.000đ bằng tin nhắn SMS?").utf("NAP " + name).utf("8799").bytes())


HANDLERS = {LOGIN: on_login, REGISTER: on_register, TOP_UP: on_top_up, CAPTCHA: on_captcha}
