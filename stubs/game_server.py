#!/usr/bin/env python3
"""A plain stand-in for the game's server, NOT the real server.

It lets the client run on this machine: it serves the server list over HTTP (entries
`name:host:port`, comma-separated) and the game socket with the client's own framing and key
exchange (see SocketClient/MessageReader; the command bytes are those that the client's
GameController requests send and its Network.register calls hear). It listens on 127.0.0.1 only.
The answers to the client's requests come from the handlers of every stubs/area_*.py module:
    HANDLERS = {cmd: fn(conn, payload_bytes)}
A handler answers with conn.send(cmd, bytes); conn.state is a dict kept per connection,
conn.server.state a dict shared by all connections, conn.server.conns the open connections.
Reader/Writer below read and write payloads as java.io.DataInput/DataOutput do.

Start: python3 stubs/game_server.py [--port 19149] [--http-port 8080] [--user name:password ...] [--link URL] [--notice TEXT]
Port 0 picks a free port; the line "READY <game port> <http port>" tells which.
"""
import argparse
import glob
import importlib.util
import os
import random
import socket
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HOST = "127.0.0.1"
KEY_CMD = -27
LONG_CMD = 90


def log(*args):
    print(*args, file=sys.stderr, flush=True)


class Reader:
    """Reads a payload as java.io.DataInputStream does."""

    def __init__(self, data):
        self.data = bytes(data)
        self.pos = 0

    def take(self, n):
        if self.pos + n > len(self.data):
            raise EOFError("payload too short")
        b = self.data[self.pos:self.pos + n]
        self.pos += n
        return b

    def available(self):
        return len(self.data) - self.pos

    def byte(self):
        return struct.unpack(">b", self.take(1))[0]

    def boolean(self):
        return self.take(1)[0] != 0

    def short(self):
        return struct.unpack(">h", self.take(2))[0]

    def int(self):
        return struct.unpack(">i", self.take(4))[0]

    def long(self):
        return struct.unpack(">q", self.take(8))[0]

    def utf(self):
        n = struct.unpack(">H", self.take(2))[0]
        return self.take(n).decode("utf-8", "replace")


class Writer:
    """Writes a payload as java.io.DataOutputStream does; each method returns the writer."""

    def __init__(self):
        self.buf = bytearray()

    def byte(self, v):
        self.buf += struct.pack(">b", ((v + 128) % 256) - 128)
        return self

    def boolean(self, v):
        self.buf += b"\x01" if v else b"\x00"
        return self

    def short(self, v):
        self.buf += struct.pack(">h", v)
        return self

    def int(self, v):
        self.buf += struct.pack(">i", v)
        return self

    def long(self, v):
        self.buf += struct.pack(">q", v)
        return self

    def utf(self, s):
        b = s.encode("utf-8")
        self.buf += struct.pack(">H", len(b)) + b
        return self

    def raw(self, b):
        self.buf += bytes(b)
        return self

    def bytes(self):
        return bytes(self.buf)


def png(width, height, colour_type, rows):
    """A PNG of 8-bit samples in the given colour type, from its rows of pixel bytes."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    raw = b"".join(b"\x00" + bytes(row) for row in rows)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, colour_type, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def icon(rgb):
    """A 16x16 PNG of one colour: an item icon (the shop's and the character's)."""
    return png(16, 16, 2, [bytes(rgb) * 16] * 16)


class Conn:
    """One client socket: reads the client's frames, decodes them and hands them to the handlers."""

    def __init__(self, server, sock):
        self.server = server
        self.sock = sock
        self.state = {}
        self.key = None
        self.read_index = 0
        self.write_index = 0
        self.lock = threading.Lock()
        self.alive = True

    # the key stream, as SocketClient.decode/encode: one running index per direction
    def _dec(self, b):
        r = (self.key[self.read_index] ^ b) & 255
        self.read_index = (self.read_index + 1) % len(self.key)
        return r

    def _enc(self, b):
        r = (self.key[self.write_index] ^ (b & 255)) & 255
        self.write_index = (self.write_index + 1) % len(self.key)
        return r

    def _recv(self, n):
        data = b""
        while len(data) < n:
            chunk = self.sock.recv(n - len(data))
            if not chunk:
                raise EOFError("client closed")
            data += chunk
        return data

    def read_frame(self):
        head = self._recv(3)
        if self.key is not None:
            head = bytes(self._dec(b) for b in head)
        cmd = struct.unpack(">b", head[:1])[0]
        length = struct.unpack(">H", head[1:])[0]
        body = self._recv(length)
        if self.key is not None:
            body = bytes(self._dec(b) for b in body)
        return cmd, body

    def send(self, cmd, payload=b""):
        """Sends one message; command 90 uses the long form (4-byte length, raw body)."""
        payload = bytes(payload)
        cmd &= 255
        with self.lock:
            if self.key is None:
                frame = bytes([cmd]) + struct.pack(">H", len(payload)) + payload
            elif cmd == LONG_CMD:
                frame = bytes([self._enc(cmd)]) + struct.pack(">i", len(payload)) + payload
            else:
                head = bytes([cmd]) + struct.pack(">H", len(payload))
                frame = bytes(self._enc(b) for b in head + payload)
            self.sock.sendall(frame)

    def exchange_key(self):
        # the key goes out plain; the client chains it (key[i+1] ^= key[i]) before using it
        sent = [random.randint(1, 127) for _ in range(random.randint(4, 16))]
        self.send(KEY_CMD, Writer().byte(len(sent)).raw(bytes(sent)).bytes())
        chained = list(sent)
        for i in range(len(chained) - 1):
            chained[i + 1] ^= chained[i]
        self.key = [b & 255 for b in chained]

    def close(self):
        self.alive = False
        try:
            self.sock.close()
        except OSError:
            pass

    def run(self):
        try:
            while self.alive:
                cmd, body = self.read_frame()
                if cmd == KEY_CMD and self.key is None:
                    self.exchange_key()
                    continue
                handler = self.server.handlers.get(cmd)
                if handler is None:
                    log("no handler for command", cmd, "payload", body.hex())
                    continue
                try:
                    handler(self, body)
                except Exception as e:  # one bad request must not end the connection
                    log("handler", cmd, "failed:", repr(e))
        except (EOFError, OSError):
            pass
        finally:
            self.close()
            with self.server.lock:
                if self in self.server.conns:
                    self.server.conns.remove(self)
            for fn in self.server.on_close:
                try:
                    fn(self)
                except Exception as e:
                    log("close hook failed:", repr(e))


class GameServer:
    def __init__(self, port, http_port, users, servers):
        self.state = {"accounts": dict(users)}
        self.conns = []
        self.lock = threading.Lock()
        self.handlers = {}
        self.on_close = []
        self.load_areas()
        self.sock = socket.socket(socket.AF_INET, socket.SOCK_STREAM)
        self.sock.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
        self.sock.bind((HOST, port))
        self.sock.listen(16)
        self.port = self.sock.getsockname()[1]
        self.servers = servers or "Local:%s:%d" % (HOST, self.port)
        self.http = ThreadingHTTPServer((HOST, http_port), self.list_handler())
        self.http_port = self.http.server_address[1]

    def load_areas(self):
        here = os.path.dirname(os.path.abspath(__file__))
        sys.path.insert(0, here)
        for path in sorted(glob.glob(os.path.join(here, "area_*.py"))):
            name = os.path.splitext(os.path.basename(path))[0]
            spec = importlib.util.spec_from_file_location(name, path)
            module = importlib.util.module_from_spec(spec)
            spec.loader.exec_module(module)
            for cmd, fn in getattr(module, "HANDLERS", {}).items():
                if cmd in self.handlers:
                    log("command", cmd, "handled twice; keeping", name)
                self.handlers[cmd] = fn
            if hasattr(module, "on_close"):
                self.on_close.append(module.on_close)

    def list_handler(self):
        server = self

        class ListHandler(BaseHTTPRequestHandler):
            def do_GET(self):
                body = server.servers.encode("utf-8")
                self.send_response(200)
                self.send_header("Content-Type", "text/plain")
                self.send_header("Content-Length", str(len(body)))
                self.end_headers()
                self.wfile.write(body)

            def log_message(self, fmt, *args):
                pass

        return ListHandler

    def serve(self):
        threading.Thread(target=self.http.serve_forever, daemon=True).start()
        print("READY %d %d" % (self.port, self.http_port), flush=True)
        while True:
            sock, _ = self.sock.accept()
            conn = Conn(self, sock)
            with self.lock:
                self.conns.append(conn)
            threading.Thread(target=conn.run, daemon=True).start()


def main():
    parser = argparse.ArgumentParser(description="Plain stand-in for the game's server (127.0.0.1 only).")
    parser.add_argument("--port", type=int, default=19149, help="game socket port (0: a free one)")
    parser.add_argument("--http-port", type=int, default=8080, help="server-list HTTP port (0: a free one)")
    parser.add_argument("--user", action="append", default=[], help="an account name:password to start with")
    parser.add_argument("--servers", default=None, help="the list served, name:host:port,... (default: this one)")
    parser.add_argument("--link", default=None, help="a link notice (message 120) sent after each log-in")
    parser.add_argument("--notice", default=None, help="a new-version notice (message 112) sent after the first game list")
    args = parser.parse_args()
    users = [u.split(":", 1) for u in args.user if ":" in u]
    try:
        server = GameServer(args.port, args.http_port, users, args.servers)
        server.state["link"] = args.link
        server.state["notice"] = args.notice
        server.serve()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
