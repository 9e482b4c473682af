#!/usr/bin/env python3
"""Keeps excluded-sources.txt honest: drops its reason-3 lines ("can't be compiled yet"), then compiles, puts each
source file that fails back on the list with the names it lacks, and repeats until the build passes; reason-1 and
reason-2 lines stay. Usage (from anywhere): python3 tools/update-excluded.py [BUILD_DIR] [LIST]"""
import collections, os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
bd = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(root, 'target')
lst = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(root, 'excluded-sources.txt')
KT = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.kt):\d+:\d+ (.*)$')
JV = re.compile(r'^\[ERROR\] (/\S+?\.java):\[\d+,\d+\] (.*)$')
NAMES = (r"Unresolved reference '([^']+)'", r'symbol:\s+\w+ (\S+)', r'package (\S+) does not exist',
         r"Cannot access class '([^']+)'")


def source_path(p):
    rel = p.split('/sources/', 1)[1]
    for base in ('src/main/java', 'stubs/java'):
        if os.path.exists(os.path.join(root, base, rel)):
            return base + '/' + rel
    return 'src/main/java/' + rel


def reason(msgs):
    names = []
    for m in msgs:
        for pat in NAMES:
            for n in re.findall(pat, m):
                n = n.split('(')[0]
                if n not in names:
                    names.append(n)
    if names:
        return '3: lacks ' + ', '.join(names[:12]) + (' …' if len(names) > 12 else '')
    return '3: ' + msgs[0].strip()[:150]


lines = open(lst).read().splitlines()
kept = [l for l in lines if l.startswith('#') or ('\t3:' not in l and os.path.exists(os.path.join(root, l.split('\t')[0])))]
open(lst, 'w').write('\n'.join(kept) + '\n')
for rnd in range(40):
    out = subprocess.run(['mvn', '-B', '-DbuildDir=' + bd, '-DexcludedSources=' + lst, '-DskipTests', 'compile'],
                         cwd=root, capture_output=True, text=True).stdout.splitlines()
    errs = collections.OrderedDict()
    for i, l in enumerate(out):
        m = KT.match(l) or JV.match(l)
        if m and '/sources/' in m.group(1):
            more = []
            for x in out[i + 1:i + 4]:
                if x.startswith('['):
                    break
                more.append(x.strip())
            msg = ' '.join([m.group(2)] + more)
            errs.setdefault(source_path(m.group(1)), []).append(msg)
    print(f'round {rnd}: {len(errs)} files fail', flush=True)
    if not errs:
        if not any('BUILD SUCCESS' in l for l in out):
            sys.exit('build failed without errors in the sources:\n' + '\n'.join(out[-30:]))
        break
    with open(lst, 'a') as f:
        f.writelines(f'{p}\t{reason(m)}\n' for p, m in errs.items())
body = sorted({l for l in open(lst).read().splitlines() if l and not l.startswith('#')})
open(lst, 'w').write('\n'.join([l for l in lines if l.startswith('#')] + body) + '\n')
