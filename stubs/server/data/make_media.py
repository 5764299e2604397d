# Writes the backend stand-in's media once: short sine-tone WAVs for the sections and
# solid-colour placeholder PNGs for covers, heads and banners. Run: python3 make_media.py
import math, os, struct, wave, zlib

HERE = os.path.dirname(os.path.abspath(__file__))

def tone(name, freq, seconds=1.2, rate=8000):
    path = os.path.join(HERE, 'media', 'audio', name)
    with wave.open(path, 'wb') as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate)
        n = int(rate * seconds)
        w.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * freq * i / rate))) for i in range(n)))

def png(name, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    open(os.path.join(HERE, 'media', 'img', name), 'wb').write(data)

for i, f in enumerate([440, 523, 659, 784]):
    tone('tone%d.wav' % (i + 1), f)
covers = [(200, 80, 60), (60, 120, 200), (70, 160, 90), (210, 160, 40), (130, 80, 170), (40, 150, 160)]
for i, c in enumerate(covers):
    png('cover%d.png' % (i + 1), 120, 160, c)
for i, c in enumerate([(90, 90, 90), (150, 110, 80), (80, 110, 150), (120, 150, 90)]):
    png('head%d.png' % (i + 1), 64, 64, c)
for i, c in enumerate([(220, 110, 60), (60, 140, 210), (100, 170, 100)]):
    png('banner%d.png' % (i + 1), 320, 128, c)
png('logo.png', 48, 48, (240, 130, 0))
